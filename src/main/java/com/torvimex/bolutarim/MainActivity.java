/*
 * Shows the main menu for a logged-in user: it fills profile text views from the "giris"
 * SharedPreferences file, sends card taps to other activities, and lets the user edit the phone
 * number and address in dialogs. Each edit dialog checks its input, sends it with the stored id
 * through the REST API, and on success writes the value back to the same preferences and to the
 * on-screen view. onCreate must finish first, because the update callbacks write to txtTel and
 * txtAdres, which only Bilgiler assigns. The back key and the exit menu item both end the process,
 * and the exit item first removes the stored id.
 */
package com.torvimex.bolutarim;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Models.CiftciModel;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvurularActivity;
import com.torvimex.bolutarim.Sayfalar.Hastaliklar.HastaliklarActivity;
import com.torvimex.bolutarim.Sayfalar.iletisim.iletisimActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    CardView card_buzagi,card_desteklemeler,card_hastaliklar,card_iletisim;
    /**
     * API client from ApiUtils, fetched once in onCreate and shared by both update requests.
     */
    RestApi restApi;
    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    ImageView imgTelDuzenle,imgAdresDuzenle;
    /**
     * Read once in onCreate and sent as the user key in both update calls; it is null when the
     * preferences hold no "id" entry.
     */
    String id;
    /**
     * Bound in Bilgiler, not directly in onCreate, so these stay null until Bilgiler has run.
     */
    TextView txtAdSoyad,txtTcNo,txtisletmeNo,txtTel,txtilce,txtKoy,txtAdres;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        card_buzagi=findViewById(R.id.card_buzagi);
        card_desteklemeler=findViewById(R.id.card_desteklemeler);
        card_hastaliklar=findViewById(R.id.card_hastaliklar);
        restApi= ApiUtils.getRestApi();
        card_iletisim=findViewById(R.id.card_iletisim);
        imgTelDuzenle=findViewById(R.id.imgTelDuzenle);
        imgAdresDuzenle=findViewById(R.id.imgAdresDuzenle);
        // Every access in this class uses the same "giris" file.
        sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        // Read before any listener is set, so both edit dialogs send the id that existed when the
        // activity was created.
        id = sharedPreferences.getString("id",null);

        toolbar=findViewById(R.id.toolbarAnaMenu);
        toolbar.setSubtitle("Bolu Tarım Küpe Kayıt");
        toolbar.setTitle("Bolu İl Tarım ve Orman Müdürlüğü");
        toolbar.setTitleTextColor(getResources().getColor(R.color.beyaz));
        toolbar.setSubtitleTextColor(getResources().getColor(R.color.beyaz));
        // Installing the toolbar as the action bar is what lets the menu from onCreateOptionsMenu
        // appear in it.
        setSupportActionBar(toolbar);
        // Each card listener below plays the same fade-in animation on the tapped view, then opens
        // its screen with a left-push transition.
        card_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                card_iletisim.startAnimation(animation);

                Intent intent=new Intent(MainActivity.this, iletisimActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        card_hastaliklar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                card_hastaliklar.startAnimation(animation);

                Intent intent=new Intent(MainActivity.this, HastaliklarActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

        // This card only animates and opens no screen.
        card_desteklemeler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                card_desteklemeler.startAnimation(animation);

            }
        });
        card_buzagi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                card_buzagi.startAnimation(animation);

                Intent intent=new Intent(MainActivity.this, BasvurularActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        // The two edit icons animate and then open their dialog; the request is sent only from the
        // dialog's send button.
        imgTelDuzenle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                imgTelDuzenle.startAnimation(animation);
                TelDuzenle();
            }
        });
        imgAdresDuzenle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                imgAdresDuzenle.startAnimation(animation);
                AdresDuzenle();
            }
        });

        // Runs last, after the listeners are set; it binds the text views that the update
        // callbacks later refresh.
        Bilgiler();

    }
    /**
     * Opens a non-cancelable dialog prefilled with the stored phone number stripped of formatting,
     * then checks, reformats and sends the edited number; on success the formatted value replaces
     * the stored and shown one.
     */
    public void TelDuzenle(){
        View dialogView = getLayoutInflater().inflate(R.layout.alert_tel_duzenle,null);//xml de hazırlanan tasarımımızı programda temsil edeceğimiz view nesnesi oluşturalım.
        TextView txtTelNo=dialogView.findViewById(R.id.txtTelNoDuzenle);
        Button btnVazgec = dialogView.findViewById(R.id.btnTelVazgec);
        Button btnGonder = dialogView.findViewById(R.id.btnTelGonder);
        sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        String no = sharedPreferences.getString("tel",null);

        // Reverses the "(XXX) XXX-XXXX" format this method saves: "(532) 123-4567" gives "532"
        // from 1–4, "123" from 6–9 and "4567" from 10 onward, so the field shows "5321234567". The
        // stored value is expected to be in that saved format.
        if(!TextUtils.isEmpty(no))
        {
            String tel=no.substring(1,4);
            tel=tel+no.substring(6,9);
            tel=tel+no.substring(10,no.length());
            txtTelNo.setText(tel);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);//AlertDialog nesnesini oluşturalım.
        builder.setView(dialogView);
        // With cancel disabled, a back press or an outside touch does not close the dialog; only
        // the two buttons or a finished request do.
        builder.setCancelable(false);
        final AlertDialog alert = builder.create();
        alert.show();//burada dialog u gösteriyoruz.
        btnVazgec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        btnGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows an error and leaves the dialog open, so the user can
                // correct it.
                if(TextUtils.isEmpty(txtTelNo.getText().toString()))
                {
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Hata...")
                            .setContentText("Lütfen Telefon Numaranızı Giriniz")
                            .show();
                }
                else
                {
                    String telefon;
                    String no=txtTelNo.getText().toString();
                    int no_lenght=no.length();
                    // numara, baştaki 0 hariç en az 10 haneli olmalı
                    if(no_lenght < (no.startsWith("0") ? 11 : 10))
                    {
                        new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Hata...")
                                .setContentText("Geçerli Bir Telefon Numarası Giriniz")
                                .show();
                        return;
                    }
                    // The first digit decides the case: a leading 0 is dropped and the rest is
                    // formatted, 5 and 3 are formatted as typed, and any other first digit is
                    // rejected. Example: "05321234567" (length 11, passes the check) becomes
                    // "5321234567" and then "(532) 123-4567".
                    switch (no.substring(0,1))
                    {
                        case "0":
                            no=no.substring(1,no_lenght);
                            // Only the first ten digits after the optional 0 are used, so any
                            // digits after them are left out of the saved value.
                            telefon="(" + no.substring(0, 3) + ") " + no.substring(3, 6) + "-" + no.substring(6, 10);
                            break;
                        case "5":
                            telefon="(" + no.substring(0, 3) + ") " + no.substring(3, 6) + "-" + no.substring(6, 10);
                            break;
                        case "3":
                            telefon="(" + no.substring(0, 3) + ") " + no.substring(3, 6) + "-" + no.substring(6, 10);
                            break;
                        default:
                            new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setContentText("Geçerli Bir Telefon Numarası Giriniz")
                                    .show();
                            return;
                    }
                    // The callback stores and shows this formatted value, the same one sent to the
                    // server.
                    String finalTelefon = telefon;
                    // Sent asynchronously, and the dialog stays open until a response or failure
                    // arrives; every outcome dismisses it.
                    restApi.telnodegistir(id, telefon).enqueue(new Callback<CiftciModel>() {
                        @Override
                        public void onResponse(Call<CiftciModel> call, Response<CiftciModel> response) {
                            // Only a successful HTTP status counts here; the response body is not
                            // read.
                            if(response.isSuccessful()){
                                alert.dismiss();
                                new SweetAlertDialog(MainActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Başarılı...")
                                        .setContentText("Telefon Numaranız Güncellendi")
                                        .show();
                                sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
                                SharedPreferences.Editor duzenle = sharedPreferences.edit();
                                duzenle.putString("tel", finalTelefon);
                                // commit writes synchronously, so the new number is on disk before
                                // the view updates and before the next dialog reads it as its
                                // prefill.
                                duzenle.commit();
                                txtTel.setText(finalTelefon);
                            }
                            else {
                                // A non-success status closes the dialog without saving, so
                                // retrying means reopening it and entering the number again.
                                alert.dismiss();
                                new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Hata...")
                                        .setContentText("Güncelleme Başarısız")
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CiftciModel> call, Throwable t) {
                            // Called when the request could not be completed, for example with no
                            // network; nothing is stored and the dialog is closed.
                            alert.dismiss();
                            new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setContentText("Güncelleme Başarısız")
                                    .show();
                        }
                    });
                }


            }

        });
    }

    /**
     * Same flow as TelDuzenle for the stored address, except that the text is sent unchanged with
     * no format or length rules; only an empty field is refused.
     */
    public void AdresDuzenle(){
        View dialogView = getLayoutInflater().inflate(R.layout.alert_adres_duzenle,null);//xml de hazırlanan tasarımımızı programda temsil edeceğimiz view nesnesi oluşturalım.
        TextView txtAdresduzenle=dialogView.findViewById(R.id.txtAdresDuzenle);
        Button btnVazgec = dialogView.findViewById(R.id.btnAdresVazgec);
        Button btnGonder = dialogView.findViewById(R.id.btnAdresGonder);
        sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        String no = sharedPreferences.getString("isletmeadresi",null);
        // A missing "isletmeadresi" entry gives null here, and setText(null) leaves the field
        // empty.
        txtAdresduzenle.setText(no);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);//AlertDialog nesnesini oluşturalım.
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog alert = builder.create();
        alert.show();//burada dialog u gösteriyoruz.
        btnVazgec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        btnGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(txtAdresduzenle.getText().toString()))
                {
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Hata...")
                            .setContentText("Lütfen Adres Tarfini Giriniz")
                            .show();
                }
                else
                {
                    // The callback uses this copy, so what is stored and shown is what was sent.
                    final String adres = txtAdresduzenle.getText().toString();
                    // The server receives the text exactly as typed, including any surrounding
                    // spaces.
                    restApi.adresdegistir(id, adres).enqueue(new Callback<CiftciModel>() {
                        @Override
                        public void onResponse(Call<CiftciModel> call, Response<CiftciModel> response) {
                            if(response.isSuccessful()){
                                alert.dismiss();
                                new SweetAlertDialog(MainActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Başarılı...")
                                        .setContentText("Adres Tarifiniz Güncellendi")
                                        .show();
                                // Saves under the same "isletmeadresi" key that Bilgiler and the
                                // prefill above read, so the new address survives a restart.
                                sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
                                SharedPreferences.Editor duzenle = sharedPreferences.edit();
                                duzenle.putString("isletmeadresi", adres);
                                duzenle.commit();
                                txtAdres.setText(adres);
                            }
                            else {
                                // The dialog closes on failure too, so the typed text is lost and
                                // must be entered again.
                                alert.dismiss();
                                new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Hata...")
                                        .setContentText("Güncelleme Başarısız")
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CiftciModel> call, Throwable t) {
                            alert.dismiss();
                            new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setContentText("Güncelleme Başarısız")
                                    .show();
                        }
                    });
                }

            }
        });
    }

    /**
     * Back on this screen ends the app instead of returning to an earlier activity: the task is
     * moved to the background, then the process is killed.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        // Killing the app's own pid ends the process, so the finishing calls after it are not
        // relied on to run.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
        finishAffinity();
        System.exit(0);
        super.onBackPressed();
    }

    /**
     * Handles the back key at key-down, before onBackPressed would be reached.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key ends the process, as onBackPressed does; other keys keep their usual
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same shutdown sequence as onBackPressed.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
        finishAffinity();
        System.exit(0);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning true makes the inflated menu visible in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    /**
     * Only the exit item has handling: it shows a warning dialog, and nothing happens until the
     * user confirms.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.action_cikis){
            SweetAlertDialog alert= new   SweetAlertDialog(MainActivity.this,SweetAlertDialog.WARNING_TYPE);
            alert.setTitleText("Programdan Çık");
            alert.setCancelText("Hayır!");
            alert.setConfirmText("Evet");
            alert.showCancelButton(true);
            alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Only the "id" entry is removed; the other profile keys such as tel and
                    // isletmeadresi stay in the file.
                    sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
                    SharedPreferences.Editor duzenle = sharedPreferences.edit();
                    duzenle.remove("id");
                    // commit is synchronous, so the removal is on disk before the process is
                    // killed next.
                    duzenle.commit();
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    // Exits with status 1 here, unlike the status 0 used on the back key.
                    System.exit(1);
                }
            });
            alert.show();
        }
        // Reached for every item, including exit, because the confirmation dialog is shown without
        // blocking.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Binds the profile text views and fills each from its own key in the "giris" file; any
     * missing key yields null, which shows as empty text.
     */
    public void Bilgiler(){
        txtAdSoyad=findViewById(R.id.txtAdSoyad);
        txtTcNo=findViewById(R.id.txtTcNo);
        txtisletmeNo=findViewById(R.id.txtisletmeNo);
        txtTel=findViewById(R.id.txtTel);
        txtilce=findViewById(R.id.txtilce);
        txtKoy=findViewById(R.id.txtKoy);
        txtAdres=findViewById(R.id.txtAdres);
        sharedPreferences=getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        String tc=sharedPreferences.getString("tc",null);
        // The key is "No" with a capital N, as read here.
        String no=sharedPreferences.getString("No",null);
        String ilce=sharedPreferences.getString("ilce",null);
        String koy=sharedPreferences.getString("koy",null);
        String adres=sharedPreferences.getString("isletmeadresi",null);
        String sahibi=sharedPreferences.getString("isletmesahibi",null);
        // The phone number is shown as stored, already in the "(XXX) XXX-XXXX" form that
        // TelDuzenle saves.
        String tel=sharedPreferences.getString("tel",null);

        // Called once from onCreate; later edits refresh only txtTel or txtAdres directly instead
        // of calling this again.
        txtAdres.setText(adres);
        txtAdSoyad.setText(sahibi);
        txtTcNo.setText(tc);
        txtisletmeNo.setText(no);
        txtTel.setText(tel);
        txtilce.setText(ilce);
        txtKoy.setText(koy);
    }
}
