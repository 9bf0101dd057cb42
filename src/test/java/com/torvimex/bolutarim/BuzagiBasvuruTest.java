/*
 * Drives the calf ear-tag flow from the applications screen with Robolectric: going back up the
 * screens, sending a new application, the order of validation warnings, the list's status colours,
 * and updating or deleting an application according to its status. Helpers chain the navigation so
 * each test starts on the screen it needs, and results are checked against the records sunucu
 * holds under "buzagi", which start at four.
 */
package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Base64;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvuruGuncellemeActivity;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvurularActivity;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BuzagiActivity;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BuzagiBasvuruActivity;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.YeniBasvuruActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Calf ear-tag applications. */
public class BuzagiBasvuruTest extends UygulamaTesti {

    private static BuzagiActivity buzagi() {
        BasvurularActivity basvurular = basvurular();
        basvurular.findViewById(R.id.btnYeniDogan).performClick();
        return gecis(basvurular, BuzagiActivity.class);
    }

    private static YeniBasvuruActivity yeniBasvuru() {
        BuzagiActivity buzagi = buzagi();
        buzagi.findViewById(R.id.cardYeniBasvuru).performClick();
        return gecis(buzagi, YeniBasvuruActivity.class);
    }

    /**
     * Opens the list of existing applications; loading shows a dialog reading 4, which must be
     * dismissed, and the list then holds four rows.
     */
    private static RecyclerView liste() {
        BuzagiActivity buzagi = buzagi();
        buzagi.findViewById(R.id.cardOnaylanan).performClick();
        BuzagiBasvuruActivity liste = gecis(buzagi, BuzagiBasvuruActivity.class);
        onayla(uyari("4"));
        RecyclerView rv = liste.findViewById(R.id.rvBuzagiListe);
        assertEquals(4, rv.getAdapter().getItemCount());
        return rv;
    }

    /**
     * Clicks send and dismisses the warning that must appear; used to walk the validation order
     * one field at a time.
     */
    private static void gonder(YeniBasvuruActivity form, String hata) {
        form.findViewById(R.id.btnGonderD).performClick();
        onayla(uyari(hata));
    }

    @Test
    public void geriVeAracCubuguBirUstEkranaDoner() {
        BuzagiActivity buzagi = buzagi();
        // Toolbar back and the back key each go one level up: calf section to applications,
        // applications to home, new application form to calf section.
        assertEquals(BasvurularActivity.class.getName(), aracCubuguGeri(buzagi, R.id.tbBuzagi));
        buzagi.onBackPressed();
        assertEquals(BasvurularActivity.class.getName(), sonraki(buzagi).getComponent().getClassName());
        BasvurularActivity basvurular = baslat(BasvurularActivity.class);
        assertEquals(MainActivity.class.getName(), aracCubuguGeri(basvurular, R.id.tbBasvurular));
        // Started directly, with no screen behind it, the form still goes back to the calf
        // section.
        YeniBasvuruActivity form = baslat(YeniBasvuruActivity.class);
        assertEquals(BuzagiActivity.class.getName(), aracCubuguGeri(form, R.id.tbDusenKupeBasvuru));
        form.onBackPressed();
        assertEquals(BuzagiActivity.class.getName(), sonraki(form).getComponent().getClassName());
    }

    @Test
    public void yeniBasvuruKaydedilir() throws IOException {
        YeniBasvuruActivity form = yeniBasvuru();
        // The short tag 1001 reaches the server as the full tag TR140000001001.
        yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, "1001");
        // Two photos, the mother's first and then the calf's; both must arrive Base64-encoded and
        // not empty.
        fotografCek(form, R.id.imgDusen1);
        fotografCek(form, R.id.imgDusen2);
        form.findViewById(R.id.txtDogumTarihi).performClick();
        DatePickerDialog takvim = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is December; the listener adds one, giving
        // "2026-12-03".
        takvim.updateDate(2026, 11, 3);
        takvim.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(() -> metin(form, R.id.txtDogumTarihi).equals("2026-12-03"));
        ((Spinner) form.findViewById(R.id.sp_irklarD)).setSelection(1);
        ((Spinner) form.findViewById(R.id.sp_cinsiyetD)).setSelection(2);
        // Breed position 1 and sex position 2 are saved as Simental and Erkek.
        form.findViewById(R.id.btnGonderD).performClick();
        onayla(uyari("Buzağı Küpe Başvurusu Başarıyla Göderildi!"));
        // A successful send returns to the calf section.
        assertEquals(BuzagiActivity.class.getName(), sonraki(form).getComponent().getClassName());

        // The new record is the last one; besides the form fields it carries today's date as
        // bildirimtarihi, the logged-in holding number, status Onayda and request type Yeni Doğan.
        List<JsonObject> kayitlar = sunucu.basvurular("buzagi");
        JsonObject yeni = kayitlar.get(kayitlar.size() - 1);
        assertEquals("TR140000001001", yeni.get("annekupeno").getAsString());
        assertEquals("2026-12-03", yeni.get("dogumtarihi").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), yeni.get("bildirimtarihi").getAsString());
        assertEquals(ISLETME_NO, yeni.get("isletmeno").getAsString());
        assertEquals("Simental", yeni.get("irk").getAsString());
        assertEquals("Erkek", yeni.get("cinsiyet").getAsString());
        assertEquals("Onayda", yeni.get("durum").getAsString());
        assertEquals("Yeni Doğan", yeni.get("talep").getAsString());
        assertTrue(Base64.decode(yeni.get("anneresim").getAsString(), Base64.DEFAULT).length > 0);
        assertTrue(Base64.decode(yeni.get("buzagiresim").getAsString(), Base64.DEFAULT).length > 0);
    }

    @Test
    public void eksikAlanlarSiraylaUyarirVeGondermez() throws IOException {
        YeniBasvuruActivity form = yeniBasvuru();
        // The warnings come in a fixed order, mother's tag, birth date, mother's photo, sex, then
        // breed; each field is filled only after its warning, so the next warning surfaces.
        gonder(form, "Lütfen Anne Küpesini Yazınız!");
        yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, "1001");
        // The tag is checked explicitly before the next send; after that the mother's tag warning
        // no longer appears.
        form.KupeKontrol();
        gonder(form, "Lütfen Buzağının Doğum Tarihini Seçiniz!");
        // Writing the date straight into the field is enough, since the check only looks for
        // non-empty text.
        yaz(form.getWindow().getDecorView(), R.id.txtDogumTarihi, "2026-12-03");
        gonder(form, "Lütfen Annenin Fotoğrafını Çekiniz!");
        fotografCek(form, R.id.imgDusen1);
        gonder(form, "Lütfen  Hayvanın Cinsiyetini Seçiniz");
        ((Spinner) form.findViewById(R.id.sp_cinsiyetD)).setSelection(1);
        gonder(form, "Lütfen  Hayvanın Irkını Seçiniz");
        // No refused attempt added a record: the server still holds its first four.
        assertEquals(4, sunucu.basvurular("buzagi").size());
    }

    @Test
    public void listeSayiVeDurumRenkleriniGosterir() {
        RecyclerView rv = liste();
        // Rows 0 to 3 hold one status each, and each status has its own text colour: Onayda black,
        // Onaylandı green, Rededildi red, Küpe Takıldı blue.
        int[] renkler = {Color.BLACK, Color.GREEN, Color.RED, Color.BLUE};
        String[] durumlar = {"Onayda", "Onaylandı", "Rededildi", "Küpe Takıldı"};
        for (int i = 0; i < 4; i++) {
            TextView durum = satir(rv, i).findViewById(R.id.txtOnay);
            assertEquals(durumlar[i], durum.getText().toString());
            assertEquals(renkler[i], durum.getCurrentTextColor());
        }
    }

    @Test
    public void onaydakiBasvuruGuncellenirDigerleriUyarir() {
        RecyclerView rv = liste();
        // guncellemeUyarir is given one warning for each of the approved, rejected and tag-fitted
        // statuses; only the Onayda row at position 0 opens the form.
        guncellemeUyarir(rv, R.id.btnGuncelleme, "Onaylanan başvuruyu güncelleyemezsiniz",
                "Başvurunuz red edildiği için yeni başvuru yapmalısınız", "Küpe takıldığı için güncelleme yapamazsınız");
        satir(rv, 0).findViewById(R.id.btnGuncelleme).performClick();
        // The update form opens prefilled from row 0: mother's tag, birth date "2026-10-10", sex
        // Dişi and breed Simental.
        BasvuruGuncellemeActivity form = gecis((BuzagiBasvuruActivity) rv.getContext(), BasvuruGuncellemeActivity.class);
        assertEquals("TR140000001001", metin(form, R.id.txtDusenKupe));
        assertEquals("2026-10-10", metin(form, R.id.txtDogumTarihi));
        assertEquals("Dişi", ((Spinner) form.findViewById(R.id.sp_cinsiyetD)).getSelectedItem());
        Spinner irk = form.findViewById(R.id.sp_irklarD);
        assertEquals("Simental", irk.getSelectedItem());
        // Changing breed to position 3 and sending updates record 1 in place: same id, breed
        // Montofon, birth date kept and still four records.
        irk.setSelection(3);
        form.findViewById(R.id.btnGonderD).performClick();
        uyari("Buzağı Küpe Başvurusu Başarıyla Göderildi!");
        JsonObject kayit = sunucu.basvurular("buzagi").get(0);
        assertEquals("1", kayit.get("id").getAsString());
        assertEquals("Montofon", kayit.get("irk").getAsString());
        assertEquals("2026-10-10", kayit.get("dogumtarihi").getAsString());
        assertEquals(4, sunucu.basvurular("buzagi").size());
    }

    @Test
    public void listeYuklenirkenDonenEkranSayiyiBirKezGosterir() {
        BuzagiActivity buzagi = buzagi();
        buzagi.findViewById(R.id.cardOnaylanan).performClick();
        // Passes the list screen's intent, before that screen is started, to donerkenYuklenir.
        donerkenYuklenir(sonraki(buzagi), BuzagiBasvuruActivity.class, R.id.rvBuzagiListe);
    }

    @Test
    public void onaydakiBasvuruSilinirDigerleriUyarir() {
        // silmeDenenir gets the "buzagi" record set and one warning for each status other than
        // Onayda.
        silmeDenenir(liste(), R.id.btnSil, "buzagi", "Onaylanan başvuruyu silemezsiniz",
                "Başvurunuz red edildiği için yeni başvuru yapmalısınız", "Küpe takıldığı için başvuruyu silemezsiniz");
    }
}
