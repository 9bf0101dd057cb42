package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;


import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvurularActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
            return d instanceof SweetAlertDialog && d.isShowing() && Objects.equals(icerik, ((SweetAlertDialog) d).getContentText());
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

    protected static String metin(View kok, int id) {
        return ((TextView) kok.findViewById(id)).getText().toString();
    }

    protected static String metin(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Logs in through the login screen, as a farmer does, and returns the home screen it opens.
     * The business number is typed last, so the button completes it before sending.
     */
    protected static MainActivity girisYap() {
        LoginActivity login = baslat(LoginActivity.class);
        yaz(login.getWindow().getDecorView(), R.id.txtisletmesahibitc, TC);
        yaz(login.getWindow().getDecorView(), R.id.txtisletmeno, "123456");
        login.findViewById(R.id.btnGiris).performClick();
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        return gecis(login, MainActivity.class);
    }

    /**
     * From a login through the home screen's card_buzagi to the applications screen, with the
     * permissions that the forms ask for granted.
     */
    protected static BasvurularActivity basvurular() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        MainActivity anasayfa = girisYap();
        anasayfa.findViewById(R.id.card_buzagi).performClick();
        return gecis(anasayfa, BasvurularActivity.class);
    }

    /** Taps the navigation icon of a screen's toolbar and returns the screen that it opens. */
    protected static String aracCubuguGeri(Activity aktivite, int aracCubugu) {
        Toolbar toolbar = aktivite.findViewById(aracCubugu);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return sonraki(aktivite).getComponent().getClassName();
    }

    /** The update button of the rows after the first, in locked statuses: each warns and opens nothing. */
    protected static void guncellemeUyarir(RecyclerView liste, int dugme, String... uyarilar) {
        for (int i = 1; i <= uyarilar.length; i++) {
            satir(liste, i).findViewById(dugme).performClick();
            onayla(uyari(uyarilar[i - 1]));
            assertNull(shadowOf((Activity) liste.getContext()).getNextStartedActivity());
        }
    }

    /**
     * The delete button: after "Evet" the rows in locked statuses warn and stay in the stand-in;
     * the first row, in "Onayda", fails without a network, then is removed from the stand-in and the list.
     */
    protected static void silmeDenenir(RecyclerView liste, int dugme, String tur, String... uyarilar) {
        for (int i = 1; i <= uyarilar.length; i++) {
            satir(liste, i).findViewById(dugme).performClick();
            onayla(uyari("Silmek İstiyor musunuz?"));
            onayla(uyari(uyarilar[i - 1]));
        }
        assertEquals(4, sunucu.basvurular(tur).size());
        String id = sunucu.basvurular(tur).get(0).get("id").getAsString();
        sunucu.baglantiyiKes(true);
        satir(liste, 0).findViewById(dugme).performClick();
        onayla(uyari("Silmek İstiyor musunuz?"));
        onayla(uyari("Başvuru silme başarısız"));
        sunucu.baglantiyiKes(false);
        satir(liste, 0).findViewById(dugme).performClick();
        onayla(uyari("Silmek İstiyor musunuz?"));
        uyari("Başvuru başarıyla silindi");
        assertEquals(3, sunucu.basvurular(tur).size());
        assertEquals(3, liste.getAdapter().getItemCount());
        assertFalse(sunucu.basvurular(tur).stream().anyMatch(b -> b.get("id").getAsString().equals(id)));
    }

    /**
     * Opens a list screen and turns it while its list loads: the stand-in answers nothing while its
     * lock is held. Only the new screen shows the count.
     */
    protected static <T extends Activity> void donerkenYuklenir(Intent intent, Class<T> sinif, int rv) {
        ActivityController<T> ekran;
        synchronized (sunucu) {
            ekran = Robolectric.buildActivity(sinif, intent).setup();
            ekran.recreate();
        }
        RecyclerView liste = ekran.get().findViewById(rv);
        bekle(() -> liste.getAdapter() != null);
        long son = System.currentTimeMillis() + 300;
        bekle(() -> System.currentTimeMillis() > son);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SweetAlertDialog
                && "Toplam Başvuru Sayınız".equals(((SweetAlertDialog) d).getTitleText())).count());
    }

    /** Row i of a list, scrolled into view. */
    protected static View satir(RecyclerView liste, int i) {
        liste.scrollToPosition(i);
        bekle(() -> liste.findViewHolderForAdapterPosition(i) != null);
        return liste.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Taps a photo of a form and plays the device's part: a camera app and the media store,
     * registered beforehand; the camera writes its photo where the app asked and hands back its result.
     */
    protected static void fotografCek(Activity form, int resim) throws IOException {
        Application uygulama = RuntimeEnvironment.getApplication();
        ResolveInfo kamera = new ResolveInfo();
        kamera.activityInfo = new ActivityInfo();
        kamera.activityInfo.packageName = "com.ornek.kamera";
        kamera.activityInfo.name = "com.ornek.kamera.Kamera";
        shadowOf(uygulama.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), kamera);
        Robolectric.setupContentProvider(MedyaDeposu.class, MediaStore.AUTHORITY);

        form.findViewById(resim).performClick();
        ShadowActivity.IntentForResult istek = shadowOf(form).getNextStartedActivityForResult();
        Intent cekim = istek.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cekim.getAction());
        Uri cikti = cekim.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap foto = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        foto.eraseColor(Color.RED);
        try (FileOutputStream dosya = new FileOutputStream(cikti.getPath())) {
            foto.compress(Bitmap.CompressFormat.JPEG, 90, dosya);
        }
        shadowOf(form).receiveResult(istek.intent, Activity.RESULT_OK, null);
    }

    /**
     * The device's media store, as far as starting the camera needs it: Android has it scan the
     * photo's output file, and this names the file by its own Uri.
     */
    public static class MedyaDeposu extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle sonuc = new Bundle();
            sonuc.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return sonuc;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
