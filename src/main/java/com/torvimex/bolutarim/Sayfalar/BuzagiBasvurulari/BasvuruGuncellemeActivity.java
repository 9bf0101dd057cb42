/*
 * Reuses the new calf application form to edit an existing application: onCreate reads the
 * application's id and birth date from the launching intent and prefills the form, and kayitIstegi
 * sends an update call in place of the create call.
 */
package com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari;

import android.os.Bundle;

import com.torvimex.bolutarim.Models.BuzagiModel;

import retrofit2.Call;

/**
 * Updates a calf application in "Onayda": YeniBasvuruActivity's form, filled from the extras
 * BuzagiBasvuruAdapter puts, sent with that application's id.
 */
public class BasvuruGuncellemeActivity extends YeniBasvuruActivity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the superclass onCreate sets toolbar and txtDogumTarihi, which
        // the lines below use.
        super.onCreate(savedInstanceState);
        toolbar.setTitle("Buzağı Küpe Başvuru Güncelleme");
        id = getIntent().getStringExtra("id");
        txtDogumTarihi.setText(getIntent().getStringExtra("dogumtarihi"));
        formuDoldur("annekupeno");
    }

    @Override
    protected Call<BuzagiModel> kayitIstegi(String userNo, String tarih, String kupe, String irk, String cinsiyet, String mesaj) {
        // The application's id goes first and the status is reset to "Onayda"; the birth date is
        // read from the field at send time, so edits to it are kept.
        return restApi.buzagikayitguncelleme(id, userNo, tarih, txtDogumTarihi.getText().toString(), "", kupe, irk, cinsiyet, "Onayda", "Yeni Doğan", mesaj, resimyol1, resimyol2, "");
    }
}
