package com.torvimex.bolutarim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the backend's stand-in, then the manifest's launcher activity
 * pointed at it by the setting; prints what the first screen shows once the logo request is
 * answered. Not part of the test run: see the README for its command.
 */
public class Baslat extends UygulamaTesti {

    @Test
    public void baslat() {
        System.out.println("Yedek sunucu: " + sunucu.adres());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity ekran = baslat(intent);
        bekle(() -> !metin(ekran, R.id.LogoBaslik).isEmpty());
        System.out.println("Ekran: " + ekran.getClass().getSimpleName());
        yazdir(ekran.getWindow().getDecorView());
    }

    private static void yazdir(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazdir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
