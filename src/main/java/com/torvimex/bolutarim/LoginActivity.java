/*
 * Runs the login screen: it either forwards a remembered login straight to MainActivity or lets
 * the user enter an 11-character TC number and an işletme number and checks them with the server.
 * onCreate reads the "giris" preferences first. Only when no "id" is stored does it bind the
 * views, call istek() to wire the login button, load the logo over Retrofit and hook
 * isletmeNoKontrol() to TC edits and to taps on the form. isletmeNoKontrol() rewrites the işletme
 * field into a 14-character "TR" form, and the login button runs it just before reading that
 * field. A successful login stores the returned record in the same preferences, and the next
 * launch's check finds it there.
 */
package com.torvimex.bolutarim;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Models.CiftciModel;
import com.torvimex.bolutarim.Models.LogoModel;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;
import com.torvimex.bolutarim.Sayfalar.iletisim.LoginIletisimActivity;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.anoop.awesometextinputlayout.AwesomeTextInputLayout;

public class LoginActivity extends AppCompatActivity {
    /**
     * Assigned only on the path that shows the form; the remembered-login branch in onCreate
     * returns before this is set, so nothing there may use it.
     */
    private RestApi restApi;
    TextView txtisletmesahibitc, txtisletmeno, logoBaslik, logoValilik;
    ImageView logoResim;
    ScrollView scrollView;
    Button btnGiris, btnAra1;
    /**
     * Refers to the private "giris" preferences file, which holds the keys tc, No, id, ilce, koy,
     * isletmeadresi, isletmesahibi and tel once a login has succeeded.
     */
    SharedPreferences sharedPreferences;
    AwesomeTextInputLayout txtInputLayout;
    LinearLayout login_form;
    TextView txtTikla;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPreferences = getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        // A stored "id" marks an earlier successful login; istek() writes it together with the
        // other keys. This screen then finishes after starting MainActivity and sets up nothing.
        if (sharedPreferences.getString("id",null)!=null) {
            // Each stored string is copied into an extra with the same key name; a key that was
            // never written arrives in MainActivity as null.
            String id = sharedPreferences.getString("id",null);
            String tc = sharedPreferences.getString("tc",null);
            String no = sharedPreferences.getString("No",null);
            String ilce = sharedPreferences.getString("ilce",null);
            String koy = sharedPreferences.getString("koy",null);
            String isletmeadresi = sharedPreferences.getString("isletmeadresi",null);
            String isletmesahibi = sharedPreferences.getString("isletmesahibi",null);
            String tel = sharedPreferences.getString("tel",null);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("tc",tc);
            intent.putExtra("No",no);
            intent.putExtra("id",id);
            intent.putExtra("ilce",ilce);
            intent.putExtra("koy",koy);
            intent.putExtra("isletmeadresi",isletmeadresi);
            intent.putExtra("isletmesahibi",isletmesahibi);
            intent.putExtra("tel",tel);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // finish() takes this screen off the back stack, so Back from MainActivity does not
            // return to the login form. The return then skips all view binding below, which this
            // branch never needs.
            finish();
            return;
        }
        // From here on the layout is live and the form is shown; every view lookup must happen
        // before istek() and the listeners below use the fields.
        restApi = ApiUtils.getRestApi();
        txtisletmesahibitc = findViewById(R.id.txtisletmesahibitc);
        txtisletmeno  = findViewById(R.id.txtisletmeno);
        logoBaslik    = findViewById(R.id.LogoBaslik);
        btnGiris      = findViewById(R.id.btnGiris);
        logoResim     = findViewById(R.id.logoResim);
        logoValilik   = findViewById(R.id.logoValilik);
        scrollView    = findViewById(R.id.scrollView);
        txtInputLayout    = findViewById(R.id.txttInputLayout);
        login_form    = findViewById(R.id.login_form);
        btnAra1       = findViewById(R.id.btnAra1);
        txtTikla      = findViewById(R.id.txtTikla);

        // Tapping txtTikla opens the isletmeNoBul() dialog; a successful answer there is written
        // into txtisletmeno.
        txtTikla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isletmeNoBul();
            }
        });

        // btnAra1 only opens LoginIletisimActivity; this activity is not finished, so Back returns
        // to the form with its input kept.
        btnAra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, LoginIletisimActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out );

            }
        });

        // Must run after btnGiris is looked up above, because istek() only attaches a click
        // listener to the field and does not find the button itself.
        istek(); //butona tıklama ve giriş yapma
        //logo getir
        restApi.logogetir().enqueue(new Callback<LogoModel>() {
            @Override
            public void onResponse(Call<LogoModel> call, Response<LogoModel> response) {
                if(response.isSuccessful()) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Retrofit on Android delivers this callback on the main thread, so views are
                    // set directly. The colour logo arrives as a Base64 string; BitmapFactory
                    // returns null for bytes it cannot decode, which leaves the image view empty.
                    byte[] imageBytes = Base64.decode(response.body().getSayfalogorenkli(), Base64.DEFAULT);
                    Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    logoResim.setImageBitmap(decodedImage);
                    logoBaslik.setText(response.body().getIlMudurlukAdi());
                    logoValilik.setText(response.body().getYedek20());
                } else {
                    // A non-2xx reply and a transport failure in onFailure show the same
                    // connection message; the form stays usable without the logo and title.
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Hata")
                            .setConfirmText("Tamam")
                            .setContentText("Lütfen İnternet Bağlantınızı Kontrol Ediniz!")
                            .show();
                }
            }
            @Override
            public void onFailure(Call<LogoModel> call, Throwable t) {
                new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Hata")
                        .setConfirmText("Tamam")
                        .setContentText("Lütfen İnternet Bağlantınızı Kontrol Ediniz!")
                        .show();
            }
        });
        //otomatik isletme no kontrol
        txtisletmesahibitc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change to the TC field, so an işletme number typed earlier is
                // expanded as soon as the user edits the TC number. isletmeNoKontrol() only sets
                // txtisletmeno, which has no watcher of its own, so this does not re-trigger
                // itself.
                isletmeNoKontrol();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        txtisletmesahibitc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Taps on the scroll area, the input layout and the form container all run the same
        // completion, so tapping outside the işletme field shows its expanded form before the user
        // presses login.
        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isletmeNoKontrol();
            }
        });
        txtInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isletmeNoKontrol();
            }
        });
        login_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isletmeNoKontrol();
            }
        });
    }

    /**
     * Only attaches the login click handler; nothing is sent until btnGiris is tapped. The handler
     * validates locally, shows a blocking progress dialog, calls giris, and on success saves the
     * reply to the "giris" preferences and opens MainActivity.
     */
    public void istek() {
        //btn istek
        btnGiris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String tcNo = txtisletmesahibitc.getText().toString();
                // Runs the completion before the işletme field is read on the next line, so the
                // value sent to giris is the expanded TR form rather than the raw text typed.
                isletmeNoKontrol();
                final String isletmeNo = txtisletmeno.getText().toString();
                // Only the length is checked, so any 11 characters pass, letters included. An
                // empty işletme field is caught next, because isletmeNoKontrol() leaves empty text
                // untouched.
                if (tcNo.length() == 11) {
                    if (TextUtils.isEmpty(txtisletmeno.getText())) {
                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Hata...")
                                .setConfirmText("Tamam")
                                .setContentText("Lütfen İşletme Numaranızı Giriniz!")
                                .show();
                        return;
                    }
                    // Not cancelable, so the user cannot start a second request while one is
                    // running; every branch of both callbacks below cancels it.
                    final SweetAlertDialog pDialog = new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    pDialog.setTitleText("Lütfen Bekleyin...");
                    pDialog.setCancelable(false);
                    pDialog.show();
                    restApi.giris(tcNo, isletmeNo).enqueue(new Callback<CiftciModel>() {
                        @Override
                        public void onResponse(Call<CiftciModel> call, Response<CiftciModel> response) {
                            if (response.isSuccessful()) {
                                String isletmesahibitc = response.body().isletmesahibitc;
                                String isletmeno = response.body().isletmeno;
                                // Concatenating with "" turns SiraNo into a string whatever its
                                // type, and a null becomes "null". So "id" is non-null after this
                                // path, and the check at the top of onCreate will forward the next
                                // launch.
                                String SiraNo =""+response.body().SiraNo;
                                String ilce = response.body().ilce;
                                String koy = response.body().koy;
                                String isletmeadresi = response.body().isletmeadresi;
                                String isletmesahibi = response.body().isletmesahibi;
                                // The phone number comes from the yedek1 field and is stored under
                                // "tel", the key the remembered-login path reads back.
                                String tel = response.body().yedek1;
                                sharedPreferences = getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("tc", isletmesahibitc);
                                editor.putString("No", isletmeno);
                                editor.putString("id", SiraNo);
                                editor.putString("ilce", ilce);
                                editor.putString("koy", koy);
                                editor.putString("isletmeadresi", isletmeadresi);
                                editor.putString("isletmesahibi", isletmesahibi);
                                editor.putString("tel", tel);

                                // commit() writes synchronously and returns after the values are
                                // saved, so they are in place before MainActivity starts below.
                                editor.commit(); // commit changes
                                pDialog.cancel();
                                // No extras are attached here and finish() is not called, so this
                                // screen stays on the back stack beneath MainActivity.
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                // A non-2xx reply here and a network failure in onFailure both
                                // show the same "check your details" message.
                                pDialog.cancel();
                                new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Hata...")
                                        .setConfirmText("Tamam")
                                        .setContentText("Lütfen Bilgilerinizi Kontrol Ediniz!")
                                        .show();
                            }

                        }
                        @Override
                        public void onFailure(Call<CiftciModel> call, Throwable t) {
                            pDialog.cancel();
                            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setConfirmText("Tamam")
                                    .setContentText("Lütfen Bilgilerinizi Kontrol Ediniz!")
                                    .show();
                        }
                    });
                } else {
                    // Any TC input whose length is not exactly 11 ends here without a request and
                    // without touching the işletme field's value.
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Hata...")
                            .setConfirmText("Tamam")
                            .setContentText("Lütfen TC Numaranızı 11 Haneli Olacak Şekilde Giriniz!")
                            .show();
                }
            }
        });
    }
    /**
     * Builds a non-cancelable dialog from alert_isletmeno, so it closes only through btnVazgec or
     * once the isletmenobul request answers, successfully or not. Inputs are checked in the order
     * TC, name, phone, then the phone is reformatted before sending; each failed check shows an
     * alert and leaves the dialog open for correction.
     */
    public void isletmeNoBul(){
        View dialogView = getLayoutInflater().inflate(R.layout.alert_isletmeno, null);
        final EditText txtTcNo  = dialogView.findViewById(R.id.txtTcNo);
        final EditText txtAdSoyad  = dialogView.findViewById(R.id.txtAdSoyad);
        final EditText txtTelNo  = dialogView.findViewById(R.id.txtTelNo);
        Button btnVazgec = dialogView.findViewById(R.id.btnVazgec);
        Button btnGonder = dialogView.findViewById(R.id.btnGonder);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        //vazgec buton
        btnVazgec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.dismiss(); }
        });
        //gonder ve işletme no al
        btnGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(txtTcNo.getText().toString())) {
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Hata...").setContentText("Lütfen TC Kimlik Numaranızı Giriniz!").show();
                    return;
                }
                if (TextUtils.isEmpty(txtAdSoyad.getText().toString())) {
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Hata...").setContentText("Lütfen Adınızı ve Soyadınızı Giriniz!").show();
                    return;
                }
                if (TextUtils.isEmpty(txtTcNo.getText().toString())) {
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Hata...").setContentText("Lütfen TC Kimlik Numaranızı Giriniz!").show();
                    return;
                }
                if (TextUtils.isEmpty(txtTelNo.getText().toString())) {
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Hata...").setContentText("Lütfen Telefon Numaranızı Giriniz!").show();
                    return;
                }
                String telNo = txtTelNo.getText().toString();
                // With a leading 0 the minimum is 11 characters, e.g. "05551234567"; without one
                // it is 10, e.g. "5551234567". Only the length is checked here, not whether the
                // characters are digits.
                final int telNoUzunluk = telNo.length();
                // numara, baştaki 0 hariç en az 10 haneli olmalı
                if (telNoUzunluk < (telNo.startsWith("0") ? 11 : 10)) {
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Hata...").setContentText("Geçerli Bir Telefon Numarası Giriniz").show();
                    return;
                }
                // Only the first character picks the branch. Both branches take exactly ten
                // characters after any leading 0, e.g. "05551234567" gives telNoReal "5551234567"
                // and then "(555) 123-4567", and "5551234567" gives the same. Characters past the
                // tenth are dropped. The length check above keeps every substring in range.
                final String telNoBaslik = telNo.substring(0,1);
                String telNoFinal = "";
                // telefon numarasını "(555) 123-4567" biçimine çevir
                switch(telNoBaslik) {
                    case "0":
                        String telNoReal = telNo.substring(1,telNoUzunluk);
                        telNoFinal=
                                "("+telNoReal.substring(0,3)+") "+telNoReal.substring(3,6)+"-"+telNoReal.substring(6,10);
                        break;
                    case "5":
                        telNoFinal=
                                "("+telNo.substring(0,3)+") "+telNo.substring(3,6)+"-"+telNo.substring(6,10);
                        break;
                    default:
                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("Hata...").setContentText("Geçerli Bir Telefon Numarası Giriniz").show();
                        return;
                }

                String str[] = txtAdSoyad.getText().toString().split(" ");
                String adSoyadDuzenli="";
                for(String isim:str){
                    if (isim.isEmpty()) {
                        continue;
                    }
                    adSoyadDuzenli=adSoyadDuzenli+isim.substring(0,1).toUpperCase()+isim.substring(1,isim.length()).toLowerCase()+" ";
                }

                //servise istek at ve isletme no al
                restApi.isletmenobul(txtTcNo.getText().toString(),txtAdSoyad.getText().toString(),telNoFinal).enqueue(new Callback<CiftciModel>() {
                    @Override
                    public void onResponse(Call<CiftciModel> call, Response<CiftciModel> response) {
                        if (response.isSuccessful()) {
                            txtisletmeno.setText(response.body().getIsletmeno());
                            dialog.dismiss();
                            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("İşletme Numaranız")
                                    .setContentText(response.body().getIsletmeno())
                                    .show();
                        } else {
                            // Both failure paths close the input dialog before alerting, so the
                            // user has to reopen it through txtTikla to try again.
                            dialog.dismiss();
                            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setContentText("Lütfen Bilgilerinizi Kontrol Ediniz!")
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CiftciModel> call, Throwable t) {
                        dialog.dismiss();
                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Hata...")
                                .setContentText("Lütfen Bilgilerinizi Kontrol Ediniz!")
                                .show();
                    }
                });
            }
        });
    }
    /**
     * Returns whether str parses as a long: decimal digits with an optional leading sign, within
     * long range. "", "TR" and a run of 20 digits all give false; "14" gives true.
     * isletmeNoKontrol() uses it to tell digits from letters in a prefix or in a single character.
     */
    public static boolean PlakaKontrol(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    // girilen işletme numarasını "TR14" önekli tam biçime tamamlar
    public void isletmeNoKontrol() {
        // Every result below is 14 characters starting with "TR", and a complete 14-character "TR"
        // value passes through unchanged, so this can run on each keystroke and tap. The text is
        // split into its first two characters (il) and the rest (numara). If numara does not parse
        // as a long, the error alert is shown. An empty field has nothing to complete and is left
        // to the login button's own check. Lengths with no matching case leave the text as it is.
        String isletmeNo = txtisletmeno.getText().toString();
        if (isletmeNo.isEmpty()) {
            return;
        }
        // The "0" defaults make il parse as a number when the text has two characters or fewer, so
        // short inputs always reach the all-digit switch.
        String numara = "0";
        String il = "0";
        int isletmeNoUzunluk = isletmeNo.length();
        // For "14123" this gives il "14" and numara "123"; for "12" il stays "0" and numara is
        // "12".
        if (isletmeNoUzunluk>2) {
            il =isletmeNo.substring(0,2);
            numara =isletmeNo.substring(2,isletmeNoUzunluk);
        }else{
            numara =isletmeNo;
        }
        // For example "14AB" gives numara "AB", which does not parse, so the alert at the end is
        // shown and the text is kept.
        if (PlakaKontrol(numara)) {
            if (PlakaKontrol(il)) {
                // All-digit input. Up to six characters are left-padded with zeros after "TR14",
                // e.g. "123" gives "TR140000000123". From 7 to 10 characters the leading ones are
                // dropped so the last six remain, e.g. "1234567" gives "TR140000234567". Length 11
                // keeps the last nine after "TR140", 12 gets "TR" in front, and 13 and 14 drop
                // their first one or two characters.
                switch(isletmeNoUzunluk) {
                    case 1:
                        // "TR14000000000" is 13 characters, so one typed digit completes it: "7"
                        // becomes "TR140000000007".
                        txtisletmeno.setText("TR14000000000"+isletmeNo);
                        break;
                    case 2:
                        txtisletmeno.setText("TR1400000000"+isletmeNo);
                        break;
                    case 3:
                        txtisletmeno.setText("TR140000000"+isletmeNo);
                        break;
                    case 4:
                        txtisletmeno.setText("TR14000000"+isletmeNo);
                        break;
                    case 5:
                        txtisletmeno.setText("TR1400000"+isletmeNo);
                        break;
                    case 6:
                        txtisletmeno.setText("TR140000"+isletmeNo);
                        break;
                    case 7:
                        txtisletmeno.setText("TR140000"+isletmeNo.substring(1,isletmeNoUzunluk));
                        break;
                    case 8:
                        txtisletmeno.setText("TR140000"+isletmeNo.substring(2,isletmeNoUzunluk));
                        break;
                    case 9:
                        txtisletmeno.setText("TR140000"+isletmeNo.substring(3,isletmeNoUzunluk));
                        break;
                    case 10:
                        txtisletmeno.setText("TR140000"+isletmeNo.substring(4,isletmeNoUzunluk));
                        break;
                    case 11:
                        txtisletmeno.setText("TR140"+isletmeNo.substring(2,isletmeNoUzunluk));
                        break;
                    case 12:
                        txtisletmeno.setText("TR"+isletmeNo);
                        break;
                    case 13:
                        txtisletmeno.setText("TR"+isletmeNo.substring(1,isletmeNoUzunluk));
                        break;
                    case 14:
                        txtisletmeno.setText("TR"+isletmeNo.substring(2,isletmeNoUzunluk));
                        break;
                }
            }else{
                // The first two characters are not both digits, so the text has at least three
                // characters here; each of the first two is tested on its own.
                String ilKontrol = isletmeNo.substring(0,1);
                String ilKontrol2 = "0";
                if (isletmeNoUzunluk>2) {
                    ilKontrol2 =isletmeNo.substring(1,2);
                }
                // First character is not a digit but the second is. Characters from index 4 on are
                // kept and zero-padded after "TR14", e.g. "T1412" gives "TR140000000002"; length 4
                // gives "TR140000000000".
                if (!PlakaKontrol(ilKontrol)) {
                    if (PlakaKontrol(ilKontrol2)) {
                        switch(isletmeNoUzunluk) {
                            case 4:
                                txtisletmeno.setText("TR140000000000");
                                break;
                            case 5:
                                txtisletmeno.setText("TR14000000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 6:
                                txtisletmeno.setText("TR1400000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 7:
                                txtisletmeno.setText("TR140000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 8:
                                txtisletmeno.setText("TR14000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 9:
                                txtisletmeno.setText("TR1400000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 10:
                                txtisletmeno.setText("TR140000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 11:
                                txtisletmeno.setText("TR14000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 12:
                                txtisletmeno.setText("TR1400"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 13:
                                txtisletmeno.setText("TR140"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 14:
                                txtisletmeno.setText("TR14"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                        }
                    }else{
                        // Both leading characters are non-digits, as in a partly typed "TR" value.
                        // Characters from index 4 on are kept and zero-padded, e.g. "TR14123"
                        // gives "TR140000000123". Lengths 3 and 4 give "TR140000000000". Length 14
                        // puts "TR" in place of the first two characters.
                        switch(isletmeNoUzunluk) {
                            case 3:
                                txtisletmeno.setText("TR140000000000");
                                break;
                            case 4:
                                txtisletmeno.setText("TR140000000000");
                                break;
                            case 5:
                                txtisletmeno.setText("TR14000000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 6:
                                txtisletmeno.setText("TR1400000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 7:
                                txtisletmeno.setText("TR140000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 8:
                                txtisletmeno.setText("TR14000000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 9:
                                txtisletmeno.setText("TR1400000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 10:
                                txtisletmeno.setText("TR140000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 11:
                                txtisletmeno.setText("TR14000"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 12:
                                txtisletmeno.setText("TR1400"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 13:
                                txtisletmeno.setText("TR140"+isletmeNo.substring(4,isletmeNoUzunluk));
                                break;
                            case 14:
                                txtisletmeno.setText("TR"+isletmeNo.substring(2,isletmeNoUzunluk));
                                break;
                        }
                    }
                }else if (!PlakaKontrol(ilKontrol2)) {
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Hata...")
                            .setContentText("Lütfen İşletme  Numaranızı Kontrol Ediniz!")
                            .show();
                }
            }
        }else{
            // Also reached for a one- or two-character text that is not a number, such as "T",
            // since numara is then the whole text.
            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Hata...")
                    .setContentText("Lütfen İşletme  Numaranızı Kontrol Ediniz!")
                    .show();
        }
    }
}
