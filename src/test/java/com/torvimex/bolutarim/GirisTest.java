/*
 * Drives LoginActivity under Robolectric against YedekSunucu, whose farmers and logo are reloaded
 * from veri.json before each test. Each test types into views, taps buttons, then reads the
 * SweetAlertDialog shown, the next started Intent, or the "giris" preferences the login writes.
 */
package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torvimex.bolutarim.Sayfalar.iletisim.LoginIletisimActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The login screen. */
public class GirisTest extends UygulamaTesti {

    @Test
    public void girisProfiliSaklarVeAnasayfayiAcar() {
        // ciftcigiris.php matches a farmer only when both TC and the completed number equal its
        // record, so reaching MainActivity shows "123456" was completed before sending.
        MainActivity anasayfa = girisYap();
        assertNotNull(anasayfa);
        // The values are read back from what the login saved to preferences.
        assertEquals("1", giris().getString("id", null));
        assertEquals(ISLETME_NO, giris().getString("No", null));
        assertEquals("(532) 123-4567", giris().getString("tel", null));
    }

    @Test
    public void onBirHaneOlmayanTcVeBilinmeyenCiftciHataVerir() {
        LoginActivity login = baslat(LoginActivity.class);
        View ekran = login.getWindow().getDecorView();
        yaz(ekran, R.id.txtisletmeno, ISLETME_NO);
        // Ten digits fail the length check and get its own warning.
        yaz(ekran, R.id.txtisletmesahibitc, "1234567890");
        login.findViewById(R.id.btnGiris).performClick();
        uyari("Lütfen TC Numaranızı 11 Haneli Olacak Şekilde Giriniz!");

        // Eleven digits pass the length check but match no farmer, so the server answers 404 and
        // the generic warning appears.
        yaz(ekran, R.id.txtisletmesahibitc, "99999999999");
        login.findViewById(R.id.btnGiris).performClick();
        uyari("Lütfen Bilgilerinizi Kontrol Ediniz!");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(giris().getString("id", null));
    }

    @Test
    public void sakliGirisDogrudanAnasayfayiAcar() {
        // commit() writes synchronously, so the saved login is present before LoginActivity is
        // created and checks it.
        giris().edit().putString("id", "1").putString("No", ISLETME_NO).commit();
        LoginActivity login = baslat(LoginActivity.class);
        // With a saved id, the login forwards at once and passes the saved number as the "No"
        // extra.
        Intent intent = sonraki(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ISLETME_NO, intent.getStringExtra("No"));
    }

    @Test
    public void tcYazilincaIsletmeNoTamamlanir() {
        LoginActivity login = baslat(LoginActivity.class);
        View ekran = login.getWindow().getDecorView();
        // Typing into the TC field runs the completion; with the number field empty, it must stay
        // silent.
        yaz(ekran, R.id.txtisletmesahibitc, "1");
        assertNull(ShadowDialog.getLatestDialog());
        // Each pair is the typed number and the expected result, always "TR14" plus ten digits.
        // For example, "123456" becomes "TR14" + "0000123456", and an already complete number
        // stays unchanged.
        String[][] durumlar = {{"123456", ISLETME_NO}, {"TR1412", "TR140000000012"}, {"A1420012", "TR140000000012"},
                {"14000123456", "TR140000123456"}, {ISLETME_NO, ISLETME_NO}};
        for (String[] durum : durumlar) {
            yaz(ekran, R.id.txtisletmeno, durum[0]);
            // Retyping the TC fires the completion again for the newly typed number.
            yaz(ekran, R.id.txtisletmesahibitc, "1");
            assertEquals(durum[1], metin(login, R.id.txtisletmeno));
        }
        yaz(ekran, R.id.txtisletmeno, "1A23");
        yaz(ekran, R.id.txtisletmesahibitc, "12");
        uyari("Lütfen İşletme  Numaranızı Kontrol Ediniz!");
    }

    @Test
    public void logoSunucudanGelir() {
        LoginActivity login = baslat(LoginActivity.class);
        // The logo arrives asynchronously from logogetir.php, so the test waits for the title
        // before comparing it with veri.json's logo entry.
        bekle(() -> !metin(login, R.id.LogoBaslik).isEmpty());
        assertEquals("Bolu İl Tarım ve Orman Müdürlüğü", metin(login, R.id.LogoBaslik));
        assertEquals("T.C. Bolu Valiliği", metin(login, R.id.logoValilik));
        assertNotNull(((ImageView) login.findViewById(R.id.logoResim)).getDrawable());
    }

    @Test
    public void isletmeNoBulAlanaYazarVeGosterir() {
        LoginActivity login = baslat(LoginActivity.class);
        login.findViewById(R.id.txtTikla).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.btnGonder).performClick();
        uyari("Lütfen TC Kimlik Numaranızı Giriniz!");

        yaz(form.getWindow().getDecorView(), R.id.txtTcNo, TC);
        // isletmenobul.php lowercases both names in the Turkish locale and trims the typed one, so
        // the case of the typed name doesn't matter. TC and phone must match exactly.
        yaz(form.getWindow().getDecorView(), R.id.txtAdSoyad, "ahmet yılmaz");
        yaz(form.getWindow().getDecorView(), R.id.txtTelNo, "0532");
        form.findViewById(R.id.btnGonder).performClick();
        // Confirming dismisses the phone warning so that the lookup result becomes the latest
        // dialog.
        onayla(uyari("Geçerli Bir Telefon Numarası Giriniz"));
        yaz(form.getWindow().getDecorView(), R.id.txtTelNo, "05321234567");
        form.findViewById(R.id.btnGonder).performClick();
        uyari(ISLETME_NO);
        assertEquals(ISLETME_NO, metin(login, R.id.txtisletmeno));
        assertEquals(false, form.isShowing());
    }

    @Test
    public void iletisimSayfasiAcilirVeGeriDoner() {
        LoginActivity login = baslat(LoginActivity.class);
        login.findViewById(R.id.btnAra1).performClick();
        LoginIletisimActivity iletisim = gecis(login, LoginIletisimActivity.class);
        iletisim.findViewById(R.id.btnAra).performClick();
        Intent arama = sonraki(iletisim);
        assertEquals(Intent.ACTION_DIAL, arama.getAction());
        assertEquals("tel:" + iletisim.getString(R.string.iletisim_telefon), arama.getDataString());
        // Going back starts LoginActivity explicitly, so it shows up as the next started Intent.
        iletisim.onBackPressed();
        assertEquals(LoginActivity.class.getName(), sonraki(iletisim).getComponent().getClassName());
    }
}
