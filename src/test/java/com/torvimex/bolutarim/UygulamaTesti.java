package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sunucu.YedekSunucu;

/**
 * Runs the app under Robolectric against the backend's stand-in, started once and reset before
 * each test. ApiUtils reads the stand-in's address from the setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {
    protected static final String TC = "12345678901";
    protected static final String ISLETME_NO = "TR140000123456";
    protected static final YedekSunucu sunucu;

    static {
        try {
            sunucu = new YedekSunucu(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("bolutarim.sunucu", sunucu.adres());
    }

    @Before
    public void sunucuyuSifirla() {
        sunucu.yukle();
    }

    /** Runs the main looper until the condition holds: Retrofit answers on it. */
    protected static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 10_000;
        while (!kosul.getAsBoolean()) {
            if (System.currentTimeMillis() > son) {
                throw new AssertionError("beklenen durum gelmedi");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T baslat(Intent intent) {
        try {
            Class<T> sinif = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(sinif, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T baslat(Class<T> sinif) {
        return baslat(new Intent(RuntimeEnvironment.getApplication(), sinif));
    }

    /** The screen that the activity started last, checked to be of the given class, and started. */
    protected static <T extends Activity> T gecis(Activity aktivite, Class<T> beklenen) {
        Intent intent = sonraki(aktivite);
        assertEquals(beklenen.getName(), intent.getComponent().getClassName());
        return baslat(intent);
    }

    protected static Intent sonraki(Activity aktivite) {
        Intent intent = shadowOf(aktivite).getNextStartedActivity();
        assertNotNull("hiçbir ekran açılmadı", intent);
        return intent;
    }

    protected static SharedPreferences giris() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("giris", Context.MODE_PRIVATE);
    }

    /** Waits for the SweetAlertDialog with this text on screen, and returns it. */
    protected static SweetAlertDialog uyari(String icerik) {
        bekle(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing() && icerik.equals(((SweetAlertDialog) d).getContentText());
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void onayla(SweetAlertDialog dialog) {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    protected static void yaz(View kok, int id, String metin) {
        ((TextView) kok.findViewById(id)).setText(metin);
    }

    protected static String metin(Activity aktivite, int id) {
        return ((TextView) aktivite.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen, as a farmer does, and returns the home screen it opens. */
    protected static MainActivity girisYap() {
        LoginActivity login = baslat(LoginActivity.class);
        yaz(login.getWindow().getDecorView(), R.id.txtisletmeno, "123456");
        yaz(login.getWindow().getDecorView(), R.id.txtisletmesahibitc, TC);
        login.findViewById(R.id.btnGiris).performClick();
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        return gecis(login, MainActivity.class);
    }
}
