/*
 * Collects a "Düşen Küpe" application (a tag number, breed, sex, a message and up to two photos)
 * and posts it through the REST API. Tapping the first photo normalises the typed tag in place and
 * records in Kontrol whether it passed; only then does it open a camera or gallery picker. The
 * picked image comes back in onActivityResult as a base64 JPEG, stored in resimyol1 or resimyol2
 * according to res. The send button sets control and fetches the user's earlier applications. Only
 * if none of them is an open one for the same tag do the local checks in KayitKontrol run,
 * followed by Kayit, which posts the form and returns to the home screen.
 */
package com.torvimex.bolutarim.Sayfalar.DusenKupe;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the flow's state in fields, because the picker result, the permission result and both REST
 * callbacks arrive later and must find the slot, the file name and the check outcomes set before
 * them.
 */
public class DusenKupeBasvuruActivity extends AppCompatActivity {
    /**
     * Request code shared by the first permission request and any repeat from the rationale
     * dialog, so both land in the same branch of onRequestPermissionsResult.
     */
    private static final int ALL_PERMISSIONS_RESULT = 107;
    /**
     * Request code of the picker chooser; onActivityResult handles only this code, and only with
     * RESULT_OK.
     */
    private static final int IMAGE_RESULT = 200;
    Uri picUri;
    SharedPreferences sharedPreferences;
    /**
     * Set true by each send tap and cleared when the server lists an open application for the same
     * tag; KayitKontrol runs only while it is still true.
     */
    private boolean control;
    /**
     * Outcome of the most recent KupeKontrol. It starts false, so sending fails with the "write
     * the tag" error until the tag has been checked by the first photo's tap or by formuDoldur.
     */
    protected boolean Kontrol;
    /**
     * Grows in onRequestPermissionsResult and is never cleared, so a second round of denials
     * appends the same names again.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissions = new ArrayList<>();
    private String filePath;
    private String filePath2;
    /**
     * Random number that names the camera's output file, say + ".jpg". It must not change between
     * opening the picker and reading the result, because the path is rebuilt from it.
     */
    private int say;
    private int say2;
    /**
     * Photo slot the pending pick fills: 1 for Resim1 and resimyol1, 2 for Resim2 and resimyol2.
     * With any other value onActivityResult ignores the image.
     */
    private int res;
    /**
     * Base64 JPEG strings of the two photos, empty until one is picked or prefilled; they go into
     * the request unchanged. Only the first is required by KayitKontrol.
     */
    protected String resimyol1 = "";
    protected String resimyol2 = "";

    protected RestApi restApi;
    private EditText txtDusenKupe, txtMesajD;
    private Spinner spIrk, spCinsiyet;
    private ImageView Resim1, Resim2;
    private Button btnGonder;

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the tasarim hook, so every id looked up below must exist in
        // whatever layout a subclass returns.
        setContentView(tasarim());
        //Toolbar
        toolbar = findViewById(R.id.tbDusenKupeBasvuru);
        toolbar.setTitle("Düşen Küpe Başvurusu");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen without finishing this one, unlike onBackPressed.
                Intent intent = new Intent(DusenKupeBasvuruActivity.this, anasayfa());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Must be set before any tap, since EskiKayitKontrol and kayitIstegi both call through it.
        restApi = ApiUtils.getRestApi();


        // Tanımlamalar
        txtDusenKupe = findViewById(R.id.txtDusenKupe);
        spIrk = findViewById(R.id.sp_irklarD);
        txtMesajD = findViewById(R.id.txtMesajD);
        spCinsiyet = findViewById(R.id.sp_cinsiyetD);
        Resim1 = findViewById(R.id.imgDusen1);
        Resim2 = findViewById(R.id.imgDusen2);
        btnGonder = findViewById(R.id.btnGonderD);


        //İzinler
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.INTERNET);

        // Below Android 6 hasPermission reports every permission as held, so the list is empty and
        // nothing is requested. From Android 6 on, INTERNET is a normal permission granted at
        // install, so it drops out as well.
        permissionsToRequest = findUnAskedPermissions(permissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        ALL_PERMISSIONS_RESULT);


        Resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be typed before the first photo, because this tap is where the tag
                // is checked and normalised.
                if (TextUtils.isEmpty(txtDusenKupe.getText())) {
                    new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Hata...")
                            .setContentText("Lütfen Düşen Küpeyi Yazınız!")
                            .show();
                } else {
                    // KupeKontrol rewrites the field and sets Kontrol; a rejected tag has already
                    // shown its own dialog, so nothing more happens here.
                    KupeKontrol();
                    if (Kontrol) {
                        res = 1;
                        Random r = new Random();
                        int day = r.nextInt(100000000);
                        int hour = r.nextInt(1000000);
                        int min = r.nextInt(1000000);
                        // The product of three random ints wraps around in int arithmetic, so say
                        // can be negative, giving a name such as "-1234.jpg", and is zero when any
                        // factor is zero; it only has to name a file.
                        say = day * hour * min;
                        startActivityForResult(getPickImageChooserIntent(), IMAGE_RESULT);

                    }

                }
            }
        });

        Resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second photo skips the tag check and can be picked at any time.
                res = 2;
                Random r = new Random();
                int day = r.nextInt(100000000);
                int hour = r.nextInt(1000000);
                int min = r.nextInt(1000000);
                say = day * hour * min;
                startActivityForResult(getPickImageChooserIntent(), IMAGE_RESULT);
            }
        });

        btnGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every tap so a block from an earlier send does not carry over;
                // EskiKayitKontrol may clear it again.
                control = true;
                // Passes the tag as the field reads now, which is already normalised if
                // KupeKontrol has run.
                EskiKayitKontrol(txtDusenKupe.getText().toString());

            }
        });
    }

    /**
     * Looks up the user's earlier applications. It continues to KayitKontrol only if none of them
     * is a "Düşen Küpe" request for the same tag with a status other than "Küpe Takıldı". An error
     * status, as the list screens read it, means no applications. A failed request shows an error
     * and sends nothing.
     */
    public void EskiKayitKontrol(final String KupeAnne) {
        sharedPreferences = getApplicationContext().getSharedPreferences("giris", Context.MODE_PRIVATE);
        // The user number saved under "No" in the "giris" preferences, or null when absent; it is
        // passed on as is.
        String userNo = sharedPreferences.getString("No", null);
        restApi.dusenkupebasvurugetir(userNo).enqueue(new Callback<List<BuzagiModel>>() {
            @Override
            public void onResponse(Call<List<BuzagiModel>> call, Response<List<BuzagiModel>> response) {
            boolean ilkEslesme=true;
                for (int i = 0; response.isSuccessful() && i < response.body().size(); i++) {
                   String durum= response.body().get(i).getDurum();
                   // Matches the request type that kayitIstegi sends, the exact tag string, and
                   // any status other than "Küpe Takıldı". The comparison is exact, so a stored
                   // "TR140000001234" does not match a typed "1234" that was never normalised.
                   if(response.body().get(i).getTalep().equals("Düşen Küpe") && response.body().get(i).getKupeno().equals(KupeAnne) && !durum.equals("Küpe Takıldı"))
                   {
                       // ilkEslesme limits the error to one dialog even when several open
                       // applications match.
                       if (ilkEslesme){
                           SweetAlertDialog pDialog = new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE);
                           pDialog.setTitleText("Hata...");
                           pDialog.setContentText("Henüz Bu Hayvana Ait Tamamlanmamış Başvurunuz Bulunmaktadır !")
                                   .setConfirmText("Tamam");
                           pDialog.setCancelable(false);
                           pDialog.show();
                           ilkEslesme=false;
                       }
                         control=false;

                   }
                }
                // Checked after the loop inside the callback, so the local checks and the post
                // happen only once the list has arrived.
                if (control) {
                    KayitKontrol();
                }
            }

            @Override
            public void onFailure(Call<List<BuzagiModel>> call, Throwable t) {
                SweetAlertDialog pDialog = new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("Hata...");
                pDialog.setContentText(bildirimAdi() + " Başarısız").show();
            }
        });
    }
    /**
     * Reads the form, stamps today's date, shows a progress dialog and posts through kayitIstegi;
     * every outcome cancels that dialog before showing its own result. Nothing is validated here,
     * so callers go through KayitKontrol first.
     */
    public void Kayit() {

        //Edittexleri Kaydet
        final String KupeAnne = txtDusenKupe.getText().toString();
        final String Mesaj = txtMesajD.getText().toString();
        final String Cinsiyet = spCinsiyet.getSelectedItem().toString();
        final String Irk = spIrk.getSelectedItem().toString();
        sharedPreferences = getApplicationContext().getSharedPreferences("giris", Context.MODE_PRIVATE);
        String userNo = sharedPreferences.getString("No", null);
        // Date only, year-month-day with zero-padded month and day, from the device clock in the
        // default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        final String tarih = dateFormat.format(calendar.getTime());

        final SweetAlertDialog pDialog = new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Lütfen Bekleyin...");
        // Not cancelable, so the dialog stays up and covers the form until a callback cancels it.
        pDialog.setCancelable(false);
        pDialog.show();


        kayitIstegi(userNo, tarih, KupeAnne, Irk, Cinsiyet, Mesaj).enqueue(new Callback<BuzagiModel>() {
            @Override
            public void onResponse(Call<BuzagiModel> call, Response<BuzagiModel> response) {
                //Fırlatılan sonuç başarılı ise
                if (response.isSuccessful()) {
                    // The outer progress dialog is cancelled before the new local pDialog below
                    // shadows its name.
                    pDialog.cancel();
                    SweetAlertDialog pDialog = new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.setTitleText("Başarılı...");
                    pDialog.setContentText(bildirimAdi() + " Başarıyla Göderildi!")
                            .setConfirmText("Tamam");

                    pDialog.setCancelable(false);
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(DusenKupeBasvuruActivity.this, anasayfa());
                            // The "zaman" extra is set only on this success path; the toolbar and
                            // back button start the home screen without it.
                            intent.putExtra("zaman", true);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    })
                            .show();

                } else {
                    pDialog.cancel();
                    SweetAlertDialog pDialog = new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText("Hata...");
                    pDialog.setContentText(bildirimAdi() + " Başarısız").show();
                }
            }

            @Override
            public void onFailure(Call<BuzagiModel> call, Throwable t) {
                pDialog.cancel();
                SweetAlertDialog pDialog = new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("Hata...");
                pDialog.setContentText(bildirimAdi() + " Başarısız").show();
            }
        });

    }

    /**
     * The form, the screen it returns to, the name of what it sends and the request that sends it.
     * The calf application and both update screens build on this one through these.
     */
    protected int tasarim() {
        return R.layout.activity_dusen_kupe_basvuru;
    }

    protected Class<?> anasayfa() {
        return DusenKupeAnasayfaActivity.class;
    }

    protected String bildirimAdi() {
        return "Düşen Küpe Bildirimi";
    }

    /**
     * The status "Onayda" and the request type "Düşen Küpe" are fixed, the latter being what
     * EskiKayitKontrol matches. The photos are read from the resimyol fields at call time, so they
     * must be set before Kayit runs.
     */
    protected Call<BuzagiModel> kayitIstegi(String userNo, String tarih, String kupe, String irk, String cinsiyet, String mesaj) {
        return restApi.dusenkupekayit(userNo, tarih, kupe, "", irk, cinsiyet, "Onayda", "Düşen Küpe", mesaj, resimyol1, resimyol2, "");
    }

    /**
     * Fills the form from the extras that a list's adapter puts for an application in "Onayda",
     * the tag under kupeAnahtari, and checks that tag as the first photo's tap does.
     */
    protected void formuDoldur(String kupeAnahtari) {
        Intent intent = getIntent();
        txtDusenKupe.setText(intent.getStringExtra(kupeAnahtari));
        // Runs after setText so the check sees the prefilled tag; without it Kontrol would stay
        // false and sending would fail.
        KupeKontrol();
        txtMesajD.setText(intent.getStringExtra("aciklama"));
        sec(spIrk, intent.getStringExtra("irk"));
        sec(spCinsiyet, intent.getStringExtra("cinsiyet"));
        // Loading the stored photos lets the photo check in KayitKontrol pass without a new
        // picture. A missing extra leaves the field null, which TextUtils.isEmpty also counts as
        // empty.
        resimyol1 = intent.getStringExtra("anneresim");
        resimyol2 = intent.getStringExtra("buzagiresim");
        resimGoster(Resim1, resimyol1);
        resimGoster(Resim2, resimyol2);
    }

    /**
     * Selects the item whose text equals deger. With duplicates the last match wins, and with no
     * match or a null deger the selection stays as it was.
     */
    private static void sec(Spinner spinner, String deger) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(deger)) {
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Reverses the encoding done in onActivityResult. A null or empty string leaves the current
     * image, and bytes that are not an image decode to null and clear the view.
     */
    private static void resimGoster(ImageView resim, String base64) {
        if (!TextUtils.isEmpty(base64)) {
            byte[] resimBytes = Base64.decode(base64, Base64.DEFAULT);
            resim.setImageBitmap(BitmapFactory.decodeByteArray(resimBytes, 0, resimBytes.length));
        }
    }

    /**
     * Local checks in a fixed order, each stopping at the first failure with its own dialog: tag
     * checked, first photo present, sex chosen, breed chosen; only then Kayit. A spinner item id
     * of 0 counts as nothing chosen, and the second photo is not required.
     */
    public void KayitKontrol() {
  if(Kontrol){
      if (TextUtils.isEmpty(resimyol1)) {
          new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                  .setTitleText("Hata...")
                  .setContentText("Lütfen Küpesi Düşen Hayvanın Fotoğrafını Çekiniz!")
                  .show();
      } else {
          if (spCinsiyet.getSelectedItemId() == 0) {
              new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                      .setTitleText("Hata...")
                      .setContentText("Lütfen  Hayvanın Cinsiyetini Seçiniz")
                      .show();
          } else {
              if (spIrk.getSelectedItemId() == 0) {
                  new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                          .setTitleText("Hata...")
                          .setContentText("Lütfen  Hayvanın Irkını Seçiniz")
                          .show();
              } else {
                  Kayit();
              }
          }
      }
  }
  else
  {
      // Kontrol is also false when a typed tag was rejected, or never checked because the first
      // photo was not tapped.
      new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
              .setTitleText("Hata...")
              .setContentText("Lütfen Düşen Küpeyi Yazınız!")
              .show();
  }

    }

    /**
     * Validates the typed tag and rewrites the field into a 14-character form, setting Kontrol to
     * the outcome; every rejection shows an error dialog. The input splits into a two-character
     * prefix and a rest, and PlakaKontrol decides which parts are numeric. A value already in this
     * form maps to itself: TR140000001234 takes the two-letter, length-14 branch and is rebuilt
     * unchanged, so checking twice does no harm.
     */
    public void KupeKontrol() {
            String Kupeno = txtDusenKupe.getText().toString();
            // Too short to hold the two-character prefix
            if (Kupeno.length() < 2) {
                Kontrol = false;
                new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Hata...")
                        .setContentText("Lütfen Anne Küpesini Kontrol Ediniz!-")
                        .show();
                return;
            }
            // From here Kontrol stays true unless a branch below rejects the input.
            String KupeIl = Kupeno.substring(0, 2);
            Kontrol = true;
            int lenght = Kupeno.length();
            String islem = Kupeno.substring(2, lenght);
            // The rest after the prefix must parse as a long; for a length of 2 it is empty and
            // fails, while a leading + or - still parses.
            if (PlakaKontrol(islem)) {
                if (PlakaKontrol(KupeIl)) {
                    // All-digit input. Lengths 4 to 7 are padded to 14 behind a fixed TR14, so
                    // 1234 becomes TR140000001234. Lengths 8 to 11 keep the first two digits after
                    // TR and pad the rest, so 06123456 becomes TR060000123456. Length 12 gets TR
                    // in front, while 13 and 14 drop the first one or two characters to keep 12
                    // digits.
                    switch (lenght) {
                        case 4:
                            txtDusenKupe.setText("TR14000000" + Kupeno);
                            break;

                        case 5:
                            txtDusenKupe.setText("TR1400000" + Kupeno);
                            break;
                        case 6:
                            txtDusenKupe.setText("TR140000" + Kupeno);
                            break;
                        case 7:
                            txtDusenKupe.setText("TR14000" + Kupeno);
                            break;
                        case 8:
                            txtDusenKupe.setText("TR" + KupeIl + "0000" + Kupeno.substring(2, lenght));
                            break;
                        case 9:
                            txtDusenKupe.setText("TR" + KupeIl + "000" + Kupeno.substring(2, lenght));
                            break;
                        case 10:
                            txtDusenKupe.setText("TR" + KupeIl + "00" + Kupeno.substring(2, lenght));
                            break;
                        case 11:
                            txtDusenKupe.setText("TR" + KupeIl + "0" + Kupeno.substring(2, lenght));
                            break;

                        case 12:
                            txtDusenKupe.setText("TR" + Kupeno);
                            break;

                        case 13:
                            txtDusenKupe.setText("TR" + Kupeno.substring(1, lenght));
                            break;
                        case 14:
                            txtDusenKupe.setText("TR" + Kupeno.substring(2, lenght));
                            break;
                        // Length 3 and lengths above 14 end here.
                        default:
                            new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setContentText("Lütfen Anne Küpesini Kontrol Ediniz!")
                                    .show();
                            Kontrol = false;
                            break;
                    }
                } else {
                    // The prefix is not numeric, so its two characters are tested one at a time to
                    // tell a single leading letter from two.
                    String KupeIp0 = Kupeno.substring(0, 1);
                    String KupeIp1 = Kupeno.substring(1, 2);
                    if (!PlakaKontrol(KupeIp0)) {
                        if (PlakaKontrol(KupeIp1)) {
                            // One letter, then digits: the letter is uppercased and the digits
                            // after it are padded so the whole is 14, so a123 becomes
                            // A0000000000123.
                            switch (lenght) {

                                case 4:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "0000000000" + Kupeno.substring(1, lenght));
                                    break;
                                case 5:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "000000000" + Kupeno.substring(1, lenght));
                                    break;
                                case 6:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "00000000" + Kupeno.substring(1, lenght));
                                    break;
                                case 7:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "0000000" + Kupeno.substring(1, lenght));
                                    break;
                                case 8:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "000000" + Kupeno.substring(1, lenght));
                                    break;
                                case 9:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "00000" + Kupeno.substring(1, lenght));
                                    break;
                                case 10:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "0000" + Kupeno.substring(1, lenght));
                                    break;
                                case 11:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "000" + Kupeno.substring(1, lenght));
                                    break;
                                case 12:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "00" + Kupeno.substring(1, lenght));
                                    break;
                                case 13:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + "0" + Kupeno.substring(1, lenght));
                                    break;
                                case 14:
                                    txtDusenKupe.setText(KupeIp0.toUpperCase() + Kupeno.substring(1, lenght));
                                    break;

                                default:
                                    Kontrol = false;
                                    new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Hata...")
                                            .setContentText("Lütfen Anne Küpesini Kontrol Ediniz!")
                                            .show();
                                    break;
                            }
                        } else {
                            // Two letters, then digits: the letters are uppercased, the next two
                            // digits are kept, and the rest is padded so the whole is 14. For
                            // example, tr1234567 becomes TR120000034567; length 4 falls to the
                            // error.
                            switch (lenght) {

                                case 5:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "000000000" + Kupeno.substring(4, lenght));
                                    break;
                                case 6:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "00000000" + Kupeno.substring(4, lenght));
                                    break;
                                case 7:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "0000000" + Kupeno.substring(4, lenght));
                                    break;
                                case 8:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "000000" + Kupeno.substring(4, lenght));
                                    break;
                                case 9:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "00000" + Kupeno.substring(4, lenght));
                                    break;
                                case 10:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "0000" + Kupeno.substring(4, lenght));
                                    break;
                                case 11:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "000" + Kupeno.substring(4, lenght));
                                    break;
                                case 12:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "00" + Kupeno.substring(4, lenght));
                                    break;
                                case 13:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, 4) + "0" + Kupeno.substring(4, lenght));
                                    break;
                                case 14:
                                    txtDusenKupe.setText(KupeIl.toUpperCase() + Kupeno.substring(2, lenght));
                                    break;

                                default:
                                    Kontrol = false;
                                    new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Hata...")
                                            .setContentText("Lütfen Anne Küpesini Kontrol Ediniz!")
                                            .show();
                                    break;
                            }
                        }

                    }
                    else if (!PlakaKontrol(KupeIp1))
                    {
                        // A digit followed by a non-digit is rejected.
                        Kontrol=false;
                        new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Hata...")
                                    .setContentText("Lütfen Anne Küpesini Kontrol Ediniz!")
                                    .show();
                    }

                }
            } else {
                // The part after the prefix did not parse.
                Kontrol=false;
                new SweetAlertDialog(DusenKupeBasvuruActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Hata...")
                        .setContentText("Lütfen Anne Küpesini Kontrol Ediniz!-")
                        .show();
            }

        }



    /**
     * True when the whole string parses as a long: digits with an optional leading sign, within
     * the long range. Empty strings and letters give false.
     */
    public static boolean PlakaKontrol(String s) {
        try {
            Long.parseLong(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Registers an existing file with the media store by its path so gallery apps list it. The
     * file itself is not copied or moved, and the type is always recorded as JPEG.
     */
    public static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Builds one explicit intent for each installed camera activity and each image-picking
     * activity. The last one, or one whose class name equals the given string, becomes the
     * chooser's main target, and the rest are offered as extra choices. Camera intents carry the
     * file from getCaptureImageOutputUri when there is one. With no such activities the list is
     * empty and get(size - 1) throws.
     */
    public Intent getPickImageChooserIntent() {

        Uri outputFileUri = getCaptureImageOutputUri();

        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = this.getPackageManager();

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            allIntents.add(intent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }

        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.torvimex.bolutarim")) {
                mainIntent = intent;
                break;
            }
        }
        // Removing the main intent keeps it from appearing twice in the chooser.
        allIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Uygulama Seçiniz");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    /**
     * The file sits in the app's own external files directory, named say + ".jpg". When that
     * directory is unavailable the result is null and camera intents go without EXTRA_OUTPUT.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = this.getExternalFilesDir("");
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), say + ".jpg"));
        }
        return outputFileUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the photo and its string as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_RESULT:
                    if (res == 1) {
                        filePath = getImageFilePath(data);
                        if (filePath != null) {
                            Bitmap selectedImage = BitmapFactory.decodeFile(filePath);
                            Resim1.setImageBitmap(selectedImage);
                            // The string is taken from the view's drawing cache rather than the
                            // file, so the JPEG sent has the view's pixel size, re-encoded at
                            // quality 100.
                            Resim1.buildDrawingCache();
                            Bitmap image = Resim1.getDrawingCache();
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            byte[] byteArray = outputStream.toByteArray();
                            // Base64.DEFAULT wraps lines, so the string contains line breaks;
                            // resimGoster decodes it with the same flag.
                            resimyol1 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            // Runs for gallery picks as well as camera shots.
                            addImageToGallery(filePath, getApplicationContext());
                        }
                    } else if (res == 2) {
                        filePath2 = getImageFilePath(data);
                        if (filePath2 != null) {
                            Bitmap selectedImage = BitmapFactory.decodeFile(filePath2);
                            Resim2.setImageBitmap(selectedImage);
                            Resim2.buildDrawingCache();
                            Bitmap image = Resim2.getDrawingCache();
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            byte[] byteArray = outputStream.toByteArray();
                            resimyol2 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            addImageToGallery(filePath2, getApplicationContext());
                        }
                    }
                    break;

            }
        }
    }

    /**
     * A result with no intent or no data URI is taken as a camera shot, whose path is rebuilt from
     * say; otherwise the content URI is resolved to a file path. This is why say survives
     * recreation.
     */
    private String getImageFromFilePath(Intent data) {
        boolean isCamera = data == null || data.getData() == null;

        if (isCamera) return getCaptureImageOutputUri().getPath();
        else return getPathFromURI(data.getData());
    }

    public String getImageFilePath(Intent data) {
        return getImageFromFilePath(data);
    }

    /**
     * Reads the file path from the DATA column of the first row; the URI must resolve through the
     * content resolver to at least one row.
     */
    private String getPathFromURI(Uri contentUri) {
        String path ;

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        path=cursor.getString(column_index);
        cursor.close();

        return path;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pic_uri", picUri);
        // The camera's output file and the photo's slot, for a result that reaches a recreated screen.
        outState.putInt("say", say);
        outState.putInt("res", res);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picUri = savedInstanceState.getParcelable("pic_uri");
        say = savedInstanceState.getInt("say");
        res = savedInstanceState.getInt("res");
    }

    /**
     * Keeps the order of wanted and returns those that hasPermission reports as not held.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Below Android 6 permissions are granted at install, so this reports true; from 6 on it asks
     * checkSelfPermission. canMakeSmores already limits this to API 23 and up, so the inner
     * version test is false whenever it is reached.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED));
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionCodes, @NonNull int[] permissionResults) {
        // Rechecks the live grant state instead of reading permissionResults. When any permission
        // is still denied and the system says a rationale should be shown for the first of them,
        // OK in the dialog requests all denied ones again under the same code. After a permanent
        // denial no rationale is due, so no dialog appears and nothing is retried.
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                for (String perm : permissionsToRequest) {
                    if (!hasPermission(perm)) {
                        permissionsRejected.add(perm);
                    }
                }

                if (permissionsRejected.size() > 0) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                        }
                    }
                }

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Starts the home screen, then lets the default back handling finish this activity.
        Intent intent = new Intent(this, anasayfa());
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        super.onBackPressed();
    }
}
