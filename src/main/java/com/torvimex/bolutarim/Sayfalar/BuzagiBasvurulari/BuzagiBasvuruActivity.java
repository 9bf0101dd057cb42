/*
 * Loads the BuzagiModel records for the isletmeno saved in the giris preferences through
 * RestApi.basvurugetir and shows them in a RecyclerView via BuzagiBasvuruAdapter. onCreate sets up
 * the screen and calls Listele, which shows a progress dialog, enqueues the request and builds the
 * list and adapter when a reply arrives. The call and the dialog are kept in fields so onDestroy
 * can cancel and dismiss them. The zaman flag from the launching Intent decides whether a count
 * dialog appears.
 */
package com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Adapter.BuzagiBasvuruAdapter;
import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuzagiBasvuruActivity extends AppCompatActivity {


    private  List<BuzagiModel> buzagiModelList;
    private BuzagiBasvuruAdapter buzagiBasvuruAdapter;
    Toolbar toolbar;
    private String isletmeNo;
    private RecyclerView rv;
    private RestApi restApi;
    private SharedPreferences sharedPreferences;
    /**
     * Stays true only until the first successful reply has shown the count dialog; Listele clears
     * it after showing it.
     */
    private boolean zaman;
    private SweetAlertDialog pDialog;
    /**
     * Held so onDestroy can cancel a request still in flight.
     */
    private Call<List<BuzagiModel>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires requestWindowFeature before setContentView; calling it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_buzagi_basvuru);

        rv = findViewById(R.id.rvBuzagiListe);

        sharedPreferences = getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        // isletmeNo is null when nothing is stored under No, and Retrofit then leaves the
        // isletmeno field out of the request.
        isletmeNo = sharedPreferences.getString("No",null);



        restApi = ApiUtils.getRestApi();


        toolbar = findViewById(R.id.tbBuzagiListe);
        toolbar.setTitle("Buzağı Küpe Başvuru Listesi");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuzagiBasvuruActivity.this,BuzagiActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

        Listele();
        // zaman is read after Listele starts the request, yet the reply still sees it, because
        // Retrofit on Android delivers callbacks on the main thread only after onCreate returns.
        // The Intent must carry extras, and BuzagiActivity supplies zaman as true.
        zaman = getIntent().getExtras().getBoolean("zaman");
    }

    public void Listele()
    {
        // A new dialog is made on each call and stored in pDialog, so both callbacks and onDestroy
        // reach the current one; setCancelable(false) keeps the user from dismissing it while
        // waiting.
        pDialog = new SweetAlertDialog(BuzagiBasvuruActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Lütfen Bekleyin...");
        pDialog.setCancelable(false);
        pDialog.show();

        call = restApi.basvurugetir(isletmeNo);
        call.enqueue(new Callback<List<BuzagiModel>>() {
            @Override
            public void onResponse(Call<List<BuzagiModel>> call, Response<List<BuzagiModel>> response) {

                if (response.isSuccessful())
                {
                    pDialog.cancel();

                    // Example: with zaman true and a body of 3 records, the dialog reads "3";
                    // zaman is then false, so later replies on this instance skip it.
                    if( zaman == true)
                    {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuzagiBasvuruActivity.this, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText("Toplam Başvuru Sayınız");
                        sweetAlertDialog.setContentText(response.body().size()+"");
                        sweetAlertDialog.setConfirmText("Tamam");
                        sweetAlertDialog.show();

                        zaman =false;
                    }


                    // A fresh adapter is built from the body on every successful reply rather than
                    // updating the old one.
                    buzagiModelList = response.body();
                    buzagiBasvuruAdapter = new BuzagiBasvuruAdapter(buzagiModelList,getApplicationContext(), BuzagiBasvuruActivity.this);
                    rv.setHasFixedSize(true);
                    // One vertical span makes the staggered grid a single-column list.
                    rv.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));

                    rv.setAdapter(buzagiBasvuruAdapter);
                }
                else {
                    // Any non-2xx status lands here and shows the same dialog, whose button opens
                    // BuzagiActivity.
                    pDialog.cancel();

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuzagiBasvuruActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Başvurunuz Bulunmamaktadır");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setConfirmText("Tamam");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(BuzagiBasvuruActivity.this,BuzagiActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        }
                    }).show();

                }


            }

            @Override
            public void onFailure(Call<List<BuzagiModel>> call, Throwable t) {
                // onDestroy cancels the call, and a cancelled call reports here; returning early
                // keeps dialogs from being shown for a screen that is closing.
                if (call.isCanceled()) {
                    return;
                }
                pDialog.cancel();
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuzagiBasvuruActivity.this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Hata");
                sweetAlertDialog.setContentText("Lütfen İnternet Bağlantınızı Kontrol Ediniz!");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setConfirmText("Tamam");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(BuzagiBasvuruActivity.this,BuzagiActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }
                }).show();
            }
        });


    }


    /**
     * A screen turned while loading is recreated and loads again, so this one's request and
     * progress dialog end here.
     */
    @Override
    protected void onDestroy() {
        // Both fields are set by Listele during onCreate, so they are non-null by the time the
        // screen is destroyed.
        call.cancel();
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Starts BuzagiActivity, then super.onBackPressed finishes this screen, which in time runs
        // onDestroy and cancels any pending request.
        Intent intent = new Intent(BuzagiBasvuruActivity.this,BuzagiActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

        super.onBackPressed();
    }
}
