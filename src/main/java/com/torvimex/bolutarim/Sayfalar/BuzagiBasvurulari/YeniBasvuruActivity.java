package com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeBasvuruActivity;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;

/**
 * New calf ear-tag application. It is DusenKupeBasvuruActivity's form, tag check and photo handling
 * with the mother's tag in the tag field, the mother's photo first, the calf's second, and a birth
 * date.
 */
public class YeniBasvuruActivity extends DusenKupeBasvuruActivity {
    protected EditText txtDogumTarihi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("Buzağı Küpe Başvurusu");
        txtDogumTarihi = findViewById(R.id.txtDogumTarihi);
        txtDogumTarihi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                new DatePickerDialog(YeniBasvuruActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yil, int ay, int gun) {
                        txtDogumTarihi.setText(String.format(Locale.US, "%04d-%02d-%02d", yil, ay + 1, gun));
                    }
                }, takvim.get(Calendar.YEAR), takvim.get(Calendar.MONTH), takvim.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    protected int tasarim() {
        return R.layout.activity_yeni_basvuru;
    }

    @Override
    protected Class<?> anasayfa() {
        return BuzagiActivity.class;
    }

    @Override
    protected String bildirimAdi() {
        return "Buzağı Küpe Başvurusu";
    }

    /**
     * Dropped-tag applications say nothing about a calf, so there is no earlier one to look up.
     */
    @Override
    public void EskiKayitKontrol(String KupeAnne) {
        KayitKontrol();
    }

    /**
     * Mother's tag, birth date and mother's photo, then the sex and breed checks of the dropped-tag
     * form.
     */
    @Override
    public void KayitKontrol() {
        if (!Kontrol) {
            hata("Lütfen Anne Küpesini Yazınız!");
        } else if (TextUtils.isEmpty(txtDogumTarihi.getText())) {
            hata("Lütfen Buzağının Doğum Tarihini Seçiniz!");
        } else if (TextUtils.isEmpty(resimyol1)) {
            hata("Lütfen Annenin Fotoğrafını Çekiniz!");
        } else {
            super.KayitKontrol();
        }
    }

    private void hata(String mesaj) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Hata...")
                .setContentText(mesaj)
                .show();
    }

    @Override
    protected Call<BuzagiModel> kayitIstegi(String userNo, String tarih, String kupe, String irk, String cinsiyet, String mesaj) {
        return restApi.yenikupekayit(userNo, tarih, txtDogumTarihi.getText().toString(), "", kupe, irk, cinsiyet, "Onayda", "Yeni Doğan", mesaj, resimyol1, resimyol2, "");
    }
}
