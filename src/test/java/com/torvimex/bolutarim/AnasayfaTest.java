/*
 * Exercises the home screen after login with Robolectric, driving its views and dialogs, then
 * checking each outcome where the test can see it: on screen, in the records sunucu holds, and in
 * the stored login values from giris(). The cikis helper turns System.exit into a returned string,
 * so exits can be asserted without ending the test run.
 */
package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvimex.bolutarim.Sayfalar.Hastaliklar.HastaliklarActivity;
import com.torvimex.bolutarim.Sayfalar.iletisim.iletisimActivity;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home screen. */
public class AnasayfaTest extends UygulamaTesti {

    @Test
    public void profilGosterilir() {
        MainActivity anasayfa = girisYap();
        // Each profile field shows the logged-in record's value, with the phone in (ddd) ddd-dddd
        // form.
        assertEquals("Ahmet Yılmaz", metin(anasayfa, R.id.txtAdSoyad));
        assertEquals(TC, metin(anasayfa, R.id.txtTcNo));
        assertEquals(ISLETME_NO, metin(anasayfa, R.id.txtisletmeNo));
        assertEquals("(532) 123-4567", metin(anasayfa, R.id.txtTel));
        assertEquals("Merkez", metin(anasayfa, R.id.txtilce));
        assertEquals("Çamlık", metin(anasayfa, R.id.txtKoy));
        assertEquals("Çamlık Köyü No:5", metin(anasayfa, R.id.txtAdres));
    }

    @Test
    public void telefonDenetlenirBicimlenirVeKaydedilir() {
        MainActivity anasayfa = girisYap();
        anasayfa.findViewById(R.id.imgTelDuzenle).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        View ekran = form.getWindow().getDecorView();
        // The edit field starts with the stored phone stripped of its formatting: "(532) 123-4567"
        // becomes "5321234567".
        assertEquals("5321234567", metin(form, R.id.txtTelNoDuzenle));

        // Each row pairs a bad input with the warning it must raise: an empty field, a number too
        // short, and a ten-digit number beginning with 7.
        String[][] hatalar = {{"", "Lütfen Telefon Numaranızı Giriniz"}, {"053212345", "Geçerli Bir Telefon Numarası Giriniz"},
                {"7321234567", "Geçerli Bir Telefon Numarası Giriniz"}};
        for (String[] hata : hatalar) {
            yaz(ekran, R.id.txtTelNoDuzenle, hata[0]);
            // Taking the latest dialog before each click and asserting the warning is a different
            // object proves every bad input raised a new warning instead of matching the previous
            // one.
            Dialog onceki = ShadowDialog.getLatestDialog();
            form.findViewById(R.id.btnTelGonder).performClick();
            assertNotSame(onceki, uyari(hata[1]));
        }
        // An 11-digit number with a leading 0 is accepted and stored as "(555) 123-4567", so the
        // zero is dropped before formatting.
        yaz(ekran, R.id.txtTelNoDuzenle, "05551234567");
        form.findViewById(R.id.btnTelGonder).performClick();
        uyari("Telefon Numaranız Güncellendi");
        // The formatted number must appear in the server record's yedek1 field, in the saved login
        // values under tel and on screen, and the edit dialog must close.
        assertEquals("(555) 123-4567", sunucu.ciftci("1").get("yedek1").getAsString());
        assertEquals("(555) 123-4567", giris().getString("tel", null));
        assertEquals("(555) 123-4567", metin(anasayfa, R.id.txtTel));
        assertFalse(form.isShowing());
    }

    @Test
    public void adresDegistirilir() {
        MainActivity anasayfa = girisYap();
        anasayfa.findViewById(R.id.imgAdresDuzenle).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Çamlık Köyü No:5", metin(form, R.id.txtAdresDuzenle));
        // Emptying the address must raise a warning; the same dialog is then used again for the
        // valid address.
        yaz(form.getWindow().getDecorView(), R.id.txtAdresDuzenle, "");
        form.findViewById(R.id.btnAdresGonder).performClick();
        onayla(uyari("Lütfen Adres Tarfini Giriniz"));

        yaz(form.getWindow().getDecorView(), R.id.txtAdresDuzenle, "Cami yanı No:7");
        form.findViewById(R.id.btnAdresGonder).performClick();
        uyari("Adres Tarifiniz Güncellendi");
        // The new address is checked in the server record, in the saved login values and on
        // screen.
        assertEquals("Cami yanı No:7", sunucu.ciftci("1").get("isletmeadresi").getAsString());
        assertEquals("Cami yanı No:7", giris().getString("isletmeadresi", null));
        assertEquals("Cami yanı No:7", metin(anasayfa, R.id.txtAdres));
    }

    @Test
    public void cikisKaydiSilerVeUygulamayiBitirir() {
        MainActivity anasayfa = girisYap();
        // Choosing logout shows a dialog; confirming it calls System.exit(1), which cikis catches.
        shadowOf(anasayfa).clickMenuItem(R.id.action_cikis);
        assertEquals("System.exit(1)", cikis(() -> onayla(uyari(null))));
        // Logout removes the saved id, so a freshly started login screen starts nothing further
        // and shows its login button.
        assertNull(giris().getString("id", null));
        LoginActivity login = baslat(LoginActivity.class);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnGiris).getVisibility());
    }

    @Test
    public void yalnizGeriTusuUygulamayiBitirir() {
        MainActivity anasayfa = girisYap();
        // A key other than back neither exits nor finishes the screen; only back calls
        // System.exit(0).
        assertNull(cikis(() -> anasayfa.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))));
        assertFalse(anasayfa.isFinishing());
        assertEquals("System.exit(0)", cikis(() -> anasayfa.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
    }

    /** Runs the step with System.exit caught, and returns the exit it asked for, or null. */
    private static String cikis(Runnable adim) {
        // Installs a SecurityManager whose checkExit throws with the status in its message, so
        // System.exit becomes an exception; checkPermission is left empty so every other check
        // passes, and the previous manager is put back in finally.
        SecurityManager onceki = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // Returns null when the step finishes without trying to exit.
            adim.run();
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(onceki);
        }
    }

    @Test
    public void hastaliklarListelenir() {
        MainActivity anasayfa = girisYap();
        // The diseases card opens a list of 11 entries, and its disease name view reads "Mavi
        // Dil".
        anasayfa.findViewById(R.id.card_hastaliklar).performClick();
        HastaliklarActivity hastaliklar = gecis(anasayfa, HastaliklarActivity.class);
        RecyclerView liste = hastaliklar.findViewById(R.id.rv_Hastaliklar);
        assertEquals(11, liste.getAdapter().getItemCount());
        assertEquals("Mavi Dil", metin(hastaliklar, R.id.txtHastalikAdi));
    }

    @Test
    public void iletisimSayfasiAcilir() {
        MainActivity anasayfa = girisYap();
        anasayfa.findViewById(R.id.card_iletisim).performClick();
        iletisimActivity iletisim = gecis(anasayfa, iletisimActivity.class);
        // Back from the contact page starts the home screen, the default that geriSayfa returns.
        iletisim.onBackPressed();
        assertEquals(MainActivity.class.getName(), sonraki(iletisim).getComponent().getClassName());
    }
}
