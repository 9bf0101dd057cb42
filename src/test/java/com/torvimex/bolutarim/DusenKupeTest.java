/*
 * Drives the dropped ear-tag flow the same way as the calf tests: going back up the screens, a
 * full new application, tag completion, the order of validation checks including the check for an
 * unfinished application, the list, and updating or deleting by status. Records are checked under
 * "dusen" in sunucu, which start at four; the update test also cuts the connection to show that a
 * failed send keeps the user on the form.
 */
package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvurularActivity;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeAnasayfaActivity;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeBasvuruActivity;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeGuncellemeActivity;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeListesiActivity;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

/** Dropped ear-tag applications. */
public class DusenKupeTest extends UygulamaTesti {

    private static DusenKupeAnasayfaActivity dusenKupe() {
        BasvurularActivity basvurular = basvurular();
        basvurular.findViewById(R.id.btnDusenKupe).performClick();
        return gecis(basvurular, DusenKupeAnasayfaActivity.class);
    }

    private static DusenKupeBasvuruActivity yeniBasvuru() {
        DusenKupeAnasayfaActivity anasayfa = dusenKupe();
        anasayfa.findViewById(R.id.btnDusenKupeBasvuru).performClick();
        return gecis(anasayfa, DusenKupeBasvuruActivity.class);
    }

    private static RecyclerView liste() {
        DusenKupeAnasayfaActivity anasayfa = dusenKupe();
        anasayfa.findViewById(R.id.btnDusenKupeListe).performClick();
        DusenKupeListesiActivity liste = gecis(anasayfa, DusenKupeListesiActivity.class);
        // Loading shows a dialog reading 4, which must be dismissed, and the list then holds four
        // rows.
        onayla(uyari("4"));
        RecyclerView rv = liste.findViewById(R.id.rvDusenKupeListesi);
        assertEquals(4, rv.getAdapter().getItemCount());
        return rv;
    }

    @Test
    public void geriVeAracCubuguBirUstEkranaDoner() {
        DusenKupeAnasayfaActivity anasayfa = dusenKupe();
        // Toolbar back leads from the dropped-tag section to applications; a form started directly
        // goes back to the dropped-tag section by both toolbar and back key.
        assertEquals(BasvurularActivity.class.getName(), aracCubuguGeri(anasayfa, R.id.tbDusenKupeAnasayfa));
        DusenKupeBasvuruActivity form = baslat(DusenKupeBasvuruActivity.class);
        assertEquals(DusenKupeAnasayfaActivity.class.getName(), aracCubuguGeri(form, R.id.tbDusenKupeBasvuru));
        form.onBackPressed();
        assertEquals(DusenKupeAnasayfaActivity.class.getName(), sonraki(form).getComponent().getClassName());
    }

    @Test
    public void yeniBasvuruKaydedilir() throws IOException {
        DusenKupeBasvuruActivity form = yeniBasvuru();
        // Taking the photo triggers the tag check, which rewrites 1234 in the field to
        // TR140000001234.
        yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, "1234");
        fotografCek(form, R.id.imgDusen1);
        assertEquals("TR140000001234", metin(form, R.id.txtDusenKupe));
        ((Spinner) form.findViewById(R.id.sp_cinsiyetD)).setSelection(1);
        ((Spinner) form.findViewById(R.id.sp_irklarD)).setSelection(2);
        // Sex position 1 and breed position 2 are saved as Dişi and Holstein.
        form.findViewById(R.id.btnGonderD).performClick();
        onayla(uyari("Düşen Küpe Bildirimi Başarıyla Göderildi!"));
        assertEquals(DusenKupeAnasayfaActivity.class.getName(), sonraki(form).getComponent().getClassName());

        // The new record is the last one, with the full tag, the holding number, status Onayda,
        // request type Düşen Küpe and a non-empty photo.
        List<JsonObject> kayitlar = sunucu.basvurular("dusen");
        JsonObject yeni = kayitlar.get(kayitlar.size() - 1);
        assertEquals("TR140000001234", yeni.get("kupeno").getAsString());
        assertEquals(ISLETME_NO, yeni.get("isletmeno").getAsString());
        assertEquals("Onayda", yeni.get("durum").getAsString());
        assertEquals("Düşen Küpe", yeni.get("talep").getAsString());
        assertEquals("Dişi", yeni.get("cinsiyet").getAsString());
        assertEquals("Holstein", yeni.get("irk").getAsString());
        assertTrue(Base64.decode(yeni.get("anneresim").getAsString(), Base64.DEFAULT).length > 0);
    }

    @Test
    public void kupeKontrolTamamlarVeYanlisKupeyiReddeder() {
        DusenKupeBasvuruActivity form = yeniBasvuru();
        // Each row is the typed tag and the field text expected after KupeKontrol: "tr011" is
        // upper-cased and its digits split into 01 and 0000000001; "12345678" gets TR in front and
        // splits into 12 and 0000345678; "a123" keeps its letter and is zero-filled to 14
        // characters.
        String[][] durumlar = {{"tr011", "TR010000000001"}, {"12345678", "TR120000345678"}, {"a123", "A0000000000123"}};
        for (String[] durum : durumlar) {
            yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, durum[0]);
            form.KupeKontrol();
            assertEquals(durum[1], metin(form, R.id.txtDusenKupe));
        }
        // "12AB" is refused: tapping the photo shows the check-your-tag warning and starts
        // nothing.
        yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, "12AB");
        form.findViewById(R.id.imgDusen1).performClick();
        uyari("Lütfen Anne Küpesini Kontrol Ediniz!-");
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void denetimlerSirayla() throws IOException {
        DusenKupeBasvuruActivity form = yeniBasvuru();
        View gonder = form.findViewById(R.id.btnGonderD);
        gonder.performClick();
        // With nothing typed, the missing tag warning comes first.
        onayla(uyari("Lütfen Düşen Küpeyi Yazınız!"));

        // TR140000002001 already has an unfinished application, row 0 of the list, so sending is
        // refused with that warning even with a photo.
        yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, "TR140000002001");
        fotografCek(form, R.id.imgDusen1);
        gonder.performClick();
        onayla(uyari("Henüz Bu Hayvana Ait Tamamlanmamış Başvurunuz Bulunmaktadır !"));

        // A fresh form walks the remaining checks in order, photo, sex, then breed, and nothing is
        // saved.
        form = yeniBasvuru();
        yaz(form.getWindow().getDecorView(), R.id.txtDusenKupe, "5678");
        form.KupeKontrol();
        form.findViewById(R.id.btnGonderD).performClick();
        onayla(uyari("Lütfen Küpesi Düşen Hayvanın Fotoğrafını Çekiniz!"));
        fotografCek(form, R.id.imgDusen1);
        form.findViewById(R.id.btnGonderD).performClick();
        onayla(uyari("Lütfen  Hayvanın Cinsiyetini Seçiniz"));
        ((Spinner) form.findViewById(R.id.sp_cinsiyetD)).setSelection(1);
        form.findViewById(R.id.btnGonderD).performClick();
        uyari("Lütfen  Hayvanın Irkını Seçiniz");
        assertEquals(4, sunucu.basvurular("dusen").size());
    }

    @Test
    public void listeSayiVeSatirlariGosterir() {
        RecyclerView rv = liste();
        // Row 0 is the open application for TR140000002001 and row 3 has the tag fitted.
        assertEquals("TR140000002001", metin(satir(rv, 0), R.id.txtListeDusenKupe));
        assertEquals("Küpe Takıldı", metin(satir(rv, 3), R.id.txtOnayD));
    }

    @Test
    public void onaydakiBasvuruGuncellenirDigerleriUyarir() {
        RecyclerView rv = liste();
        // guncellemeUyarir is given one warning for each of the approved, rejected and tag-fitted
        // statuses; only row 0 opens the form.
        guncellemeUyarir(rv, R.id.btnGuncellemeD, "Onaylanan başvuruyu güncelleyemezsiniz",
                "Başvurunuz red edildiği için yeni başvuru yapmalısınız", "Küpe Takıldığı için güncelleme yapamazsınız");
        satir(rv, 0).findViewById(R.id.btnGuncellemeD).performClick();
        // The update form opens prefilled from row 0: tag, sex Dişi and breed Holstein.
        DusenKupeGuncellemeActivity form = gecis((DusenKupeListesiActivity) rv.getContext(), DusenKupeGuncellemeActivity.class);
        assertEquals("TR140000002001", metin(form, R.id.txtDusenKupe));
        Spinner cinsiyet = form.findViewById(R.id.sp_cinsiyetD);
        assertEquals("Dişi", cinsiyet.getSelectedItem());
        assertEquals("Holstein", ((Spinner) form.findViewById(R.id.sp_irklarD)).getSelectedItem());
        // Sex position 2 is Erkek, as the saved record shows below.
        cinsiyet.setSelection(2);
        yaz(form.getWindow().getDecorView(), R.id.txtMesajD, "Sol kulak");
        // With the connection cut, send shows the failure warning and no screen is started; after
        // reconnecting, the same form sends successfully.
        sunucu.baglantiyiKes(true);
        form.findViewById(R.id.btnGonderD).performClick();
        onayla(uyari("Düşen Küpe Bildirimi Başarısız"));
        assertNull(shadowOf(form).getNextStartedActivity());
        sunucu.baglantiyiKes(false);
        form.findViewById(R.id.btnGonderD).performClick();
        uyari("Düşen Küpe Bildirimi Başarıyla Göderildi!");
        // The update lands on the existing first record, id 5, with the new sex and the note in
        // aciklama, and the count stays four.
        JsonObject kayit = sunucu.basvurular("dusen").get(0);
        assertEquals("5", kayit.get("id").getAsString());
        assertEquals("Erkek", kayit.get("cinsiyet").getAsString());
        assertEquals("Sol kulak", kayit.get("aciklama").getAsString());
        assertEquals(4, sunucu.basvurular("dusen").size());
    }

    @Test
    public void listeYuklenirkenDonenEkranSayiyiBirKezGosterir() {
        DusenKupeAnasayfaActivity anasayfa = dusenKupe();
        anasayfa.findViewById(R.id.btnDusenKupeListe).performClick();
        // Passes the list screen's intent, before that screen is started, to donerkenYuklenir.
        donerkenYuklenir(sonraki(anasayfa), DusenKupeListesiActivity.class, R.id.rvDusenKupeListesi);
    }

    @Test
    public void onaydakiBasvuruSilinirDigerleriUyarir() {
        // silmeDenenir gets the "dusen" record set and one warning for each status other than
        // Onayda.
        silmeDenenir(liste(), R.id.btnSilD, "dusen", "Onaylanan başvuruyu silemezsiniz",
                "Başvurunuz red edildiği için yeni başvuru yapmalısınız", "Küpe takıldığı için başvuruyu silemezsiniz");
    }
}
