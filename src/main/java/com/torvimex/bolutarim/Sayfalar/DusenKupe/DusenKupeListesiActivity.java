/*
 * Fetches a list of BuzagiModel records for the value stored under "No" in the "giris" preferences
 * and shows it in a single-column RecyclerView through DusenKupeAdapter. onCreate reads the
 * preference, the REST client and the "zaman" extra, then calls Listele once. Listele shows a
 * progress dialog and enqueues the request. Its callback either binds the list, optionally showing
 * a total-count dialog first, or shows a warning whose button returns to
 * DusenKupeAnasayfaActivity. onDestroy relies on Listele having already set call and pDialog.
 */
package com.torvimex.bolutarim.Sayfalar.DusenKupe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Adapter.DusenKupeAdapter;
import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DusenKupeListesiActivity extends AppCompatActivity {
    RecyclerView rv;
    Toolbar toolbar;
    private List<BuzagiModel> buzagiModelList;
    private DusenKupeAdapter dusenKupeAdapters;
    private RestApi restApi;
    private SharedPreferences sharedPreferences;
    private String isletmeNo;
    /**
     * Comes from the launching intent and is cleared after the count dialog has been shown once,
     * so only the first successful response of this instance shows it.
     */
    private boolean zaman;
    private SweetAlertDialog pDialog;
    /**
     * Kept in a field so onDestroy can cancel the in-flight request.
     */
    private Call<List<BuzagiModel>> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dusen_kupe_listesi);
        rv = findViewById(R.id.rvDusenKupeListesi);
        toolbar = findViewById(R.id.tbDusenKupeListe);
        toolbar.setTitle("Düşen Küpe Başvuru Listesi");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DusenKupeListesiActivity.this, DusenKupeAnasayfaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        sharedPreferences = getApplicationContext().getSharedPreferences("giris", MODE_PRIVATE);
        // Null when nothing is stored under "No"; the value is passed to the request as is.
        isletmeNo = sharedPreferences.getString("No", null);
        restApi = ApiUtils.getRestApi();
        // getExtras() must be non-null here, so a launcher that sends no extras would break
        // onCreate.
        zaman = getIntent().getExtras().getBoolean("zaman");
        Listele();
    }

    /**
     * Shows a non-cancelable progress dialog, then loads asynchronously. Every callback path
     * cancels the dialog first, unless onDestroy cancelled the request and closed the dialog.
     */
    private void Listele(){
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Lütfen Bekleyin...");
        pDialog.setCancelable(false);
        pDialog.show();

        call = restApi.dusenkupebasvurugetir(isletmeNo);
        call.enqueue(new Callback<List<BuzagiModel>>() {
            @Override
            public void onResponse(Call<List<BuzagiModel>> call, final Response<List<BuzagiModel>> response) {
                // A non-2xx response is not treated as an error; it takes the else branch and
                // shows the "no applications" warning.
                if (response.isSuccessful()){
                    pDialog.cancel();
                    if (zaman){
                        final SweetAlertDialog dialog = new SweetAlertDialog(DusenKupeListesiActivity.this, SweetAlertDialog.WARNING_TYPE);
                        dialog.setTitleText("Toplam Başvuru Sayınız");
                        dialog.setConfirmText("Tamam");
                        // The count is shown as text: for three records, "" + 3 yields "3".
                        dialog.setContentText(""+response.body().size());
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // With zero records, confirming leaves for the menu screen, since
                                // there is nothing to list. Otherwise the dialog just closes and
                                // reveals the list bound below.
                                if (response.body().size()==0){
                                    Intent intent = new Intent(DusenKupeListesiActivity.this, DusenKupeAnasayfaActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }else {
                                    sweetAlertDialog.cancel();
                                }
                            }
                        }).show();
                        zaman = false;
                    }

                    // The list is bound even when the count dialog is open or the body is empty;
                    // the dialog simply sits over it.
                    buzagiModelList = response.body();
                    dusenKupeAdapters = new DusenKupeAdapter(buzagiModelList, getApplicationContext(),DusenKupeListesiActivity.this);
                    // Fixed size is fine because item changes never resize the RecyclerView
                    // itself. A staggered grid with one span gives a single vertical column.
                    rv.setHasFixedSize(true);
                    rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    rv.setAdapter(dusenKupeAdapters);
                }else {
                    pDialog.cancel();
                    new SweetAlertDialog(DusenKupeListesiActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Başvurunuz Bulunmamaktadır")
                            .setConfirmText("Tamam")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Intent intent = new Intent(DusenKupeListesiActivity.this, DusenKupeAnasayfaActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                            }).show();
                }
            }
            @Override
            public void onFailure(Call<List<BuzagiModel>> call, Throwable t) {
                // The cancel in onDestroy arrives here with isCanceled() true. Returning early
                // avoids touching the already-dismissed dialog and raising an alert on a destroyed
                // activity.
                if (call.isCanceled()) {
                    return;
                }
                pDialog.cancel();
                // Any other failure, such as no connection, is shown as a connection warning whose
                // button returns to the menu screen.
                new SweetAlertDialog(DusenKupeListesiActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Hata")
                        .setContentText("Lütfen İnternet Bağlantınızı Kontrol Ediniz!")
                        .setConfirmText("Tamam")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(DusenKupeListesiActivity.this, DusenKupeAnasayfaActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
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
        call.cancel();
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(DusenKupeListesiActivity.this, DusenKupeAnasayfaActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The menu activity is started before super.onBackPressed() finishes this one, so back
        // always leads there rather than to whatever is on the stack.
        super.onBackPressed();
    }
}
