package com.torvimex.bolutarim.Sayfalar.DusenKupe;

import android.os.Bundle;

import com.torvimex.bolutarim.Models.BuzagiModel;

import retrofit2.Call;

/**
 * Updates a dropped-tag application in "Onayda": DusenKupeBasvuruActivity's form, filled from the
 * extras DusenKupeAdapter puts, sent with that application's id.
 */
public class DusenKupeGuncellemeActivity extends DusenKupeBasvuruActivity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("Düşen Küpe Başvuru Güncelleme");
        id = getIntent().getStringExtra("id");
        formuDoldur("kupeno");
    }

    /**
     * The open application for this tag is the one being updated, so the form goes straight to its
     * checks.
     */
    @Override
    public void EskiKayitKontrol(String KupeAnne) {
        KayitKontrol();
    }

    @Override
    protected Call<BuzagiModel> kayitIstegi(String userNo, String tarih, String kupe, String irk, String cinsiyet, String mesaj) {
        return restApi.dusenkupekayitguncelleme(id, userNo, tarih, kupe, irk, cinsiyet, "Onayda", "Düşen Küpe", mesaj, resimyol1, resimyol2, "");
    }
}
