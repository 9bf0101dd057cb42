/*
 * Shows a list of BuzagiModel records as cards from liste_dusen_kupeler, each with its status,
 * note, report date, kupeno, irk and cinsiyet, plus an edit button and a delete button. The status
 * string controls three things: the colour of the status text, whether the edit button opens
 * DusenKupeGuncellemeActivity or shows a warning, and whether a confirmed delete calls
 * restApi.basvuruSil or shows a warning. The list is held by reference and shrunk in place after a
 * successful delete, so the caller's list and this adapter stay in step. Dialogs and activity
 * starts go through the Activity passed in, while the Context is used for the animation and the
 * Intent.
 */
package com.torvimex.bolutarim.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeGuncellemeActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DusenKupeAdapter extends RecyclerView.Adapter<DusenKupeAdapter.CardTasarim> {
    /**
     * Backing list, read directly by adapter position; getItemCount returns its size and the
     * delete callback removes from it.
     */
    List<BuzagiModel> buzagiModels;
    Context context;
    Activity activity;
    /**
     * Only assigned in onBindViewHolder, so it stays null until the first row is bound; the delete
     * listener reads it when the user confirms.
     */
    RestApi restApi;

    /**
     * The list is stored as given, not copied, so later changes made by either side are seen by
     * both.
     */
    public DusenKupeAdapter(List<BuzagiModel> buzagiModels, Context context, Activity activity) {
        this.buzagiModels = buzagiModels;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CardTasarim onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liste_dusen_kupeler, parent, false);
        return new CardTasarim(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CardTasarim tasarim, final int position) {
        restApi = ApiUtils.getRestApi();
        // Set on every bind, so the fade_transition animation plays again whenever a recycled card
        // is rebound.
        tasarim.cardBasvuru.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition));

        // Colours come from exact string matches: Onayda black, Onaylandı green, Rededildi red,
        // Küpe Takıldı blue. Any other status keeps whatever colour the reused view last had, and
        // a null status throws NullPointerException because a String switch calls hashCode.
        switch (buzagiModels.get(position).getDurum()) {
            case "Onayda":
                tasarim.txtOnay.setTextColor(Color.BLACK);
                break;
            case "Onaylandı":
                tasarim.txtOnay.setTextColor(Color.GREEN);
                break;
            case "Rededildi":
                tasarim.txtOnay.setTextColor(Color.RED);
                break;
            case "Küpe Takıldı":
                tasarim.txtOnay.setTextColor(Color.BLUE);
        }
        // The status text is shown even when it matched none of the cases above.
        tasarim.txtOnay.setText(buzagiModels.get(position).getDurum());
        tasarim.txtListeAciklama.setText(buzagiModels.get(position).getOnayaciklama());
        tasarim.txtListeBasvuruTarihi.setText(buzagiModels.get(position).getBildirimtarihi());
        tasarim.txtListeDusenKupe.setText(buzagiModels.get(position).getKupeno());
        tasarim.txtListeIrk.setText(buzagiModels.get(position).getIrk());
        tasarim.txtListeCinsiyet.setText(buzagiModels.get(position).getCinsiyet());

        // The listener captures the position from bind time and reads the record from the list at
        // click time, so it acts on whatever entry is at that index when the button is tapped.
        tasarim.btnGuncelleme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Onayda records can be edited, by passing their fields as extras. The other
                // three known statuses each show a warning dialog, and any other status does
                // nothing.
                switch (buzagiModels.get(position).getDurum()) {
                    case "Onayda":
                        Intent intent = new Intent(context, DusenKupeGuncellemeActivity.class);
                        intent.putExtra("id", buzagiModels.get(position).getId());
                        intent.putExtra("kupeno", buzagiModels.get(position).getKupeno());
                        intent.putExtra("irk", buzagiModels.get(position).getIrk());
                        intent.putExtra("cinsiyet", buzagiModels.get(position).getCinsiyet());
                        // The extra takes getAciklama, not getOnayaciklama, which the card shows
                        // in txtListeAciklama.
                        intent.putExtra("aciklama", buzagiModels.get(position).getAciklama());
                        intent.putExtra("anneresim", buzagiModels.get(position).getAnneresim());
                        intent.putExtra("buzagiresim", buzagiModels.get(position).getBuzagiresim());
                        activity.startActivity(intent);
                        // Called right after startActivity so that this launch uses the push_left
                        // animations instead of the default transition.
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case "Onaylandı":
                        SweetAlertDialog hata1 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        hata1.setTitleText("Dikkat");
                        hata1.setConfirmText("Tamam");
                        hata1.setContentText("Onaylanan başvuruyu güncelleyemezsiniz");
                        hata1.show();
                        break;
                    case "Küpe Takıldı":
                        SweetAlertDialog hata2 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        hata2.setTitleText("Dikkat");
                        hata2.setConfirmText("Tamam");
                        hata2.setContentText("Küpe Takıldığı için güncelleme yapamazsınız");
                        hata2.show();
                        break;
                    case "Rededildi":
                        SweetAlertDialog hata3 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        hata3.setTitleText("Dikkat");
                        hata3.setConfirmText("Tamam");
                        hata3.setContentText("Başvurunuz red edildiği için yeni başvuru yapmalısınız");
                        hata3.show();
                        break;
                }
            }
        });

        // Deleting takes two steps: this opens a confirmation dialog, and only its confirm button
        // checks the status and may call the server.
        tasarim.btnSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the confirm listener and the Retrofit callbacks can close this
                // dialog once the outcome is known.
                final SweetAlertDialog hata = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                hata.setTitleText("Başvuruyu Sil");
                hata.setContentText("Silmek İstiyor musunuz?");
                hata.setCancelText("Hayır!");
                hata.setConfirmText("Evet");
                hata.showCancelButton(true);
                hata.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The status is checked again when the user confirms. Only Onayda records
                        // are sent to basvuruSil; the other statuses close the dialog and show a
                        // warning.
                        switch (buzagiModels.get(position).getDurum()) {
                            case "Onayda":
                                // enqueue runs the request asynchronously, so the confirmation
                                // dialog stays open until a callback cancels it. On Android,
                                // Retrofit delivers these callbacks on the main thread, which the
                                // dialog and adapter calls need.
                                restApi.basvuruSil(buzagiModels.get(position).getId()).enqueue(new Callback<BuzagiModel>() {
                                    @Override
                                    public void onResponse(Call<BuzagiModel> call, Response<BuzagiModel> response) {
                                        // Any 2xx reply counts as success; the response body is
                                        // not read.
                                        if (response.isSuccessful()) {
                                            hata.cancel();
                                            SweetAlertDialog silGoster = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                                            silGoster.setTitleText("Silindi");
                                            silGoster.setConfirmText("Tamam");
                                            silGoster.setContentText("Başvuru başarıyla silindi");
                                            silGoster.show();
                                            // The deleted entry leaves the list, and the rows are
                                            // redrawn from buzagiModels.
                                            buzagiModels.remove(position);
                                            notifyDataSetChanged();
                                        } else {
                                            // On a non-2xx reply the list is unchanged, so the
                                            // refresh below only redraws the same rows.
                                            hata.cancel();
                                            SweetAlertDialog silGoster = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                                            silGoster.setTitleText("Hata");
                                            silGoster.setConfirmText("Tamam");
                                            silGoster.setContentText("Başvuru silme başarısız");
                                            silGoster.show();
                                            notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BuzagiModel> call, Throwable t) {
                                        hata.cancel();
                                        SweetAlertDialog silGoster = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                                        silGoster.setTitleText("Hata");
                                        silGoster.setConfirmText("Tamam");
                                        silGoster.setContentText("Başvuru silme başarısız");
                                        silGoster.show();
                                        notifyDataSetChanged();
                                    }
                                });

                                break;
                            case "Onaylandı":
                                // Each warning branch closes the confirmation dialog first, so
                                // only the warning stays open.
                                hata.cancel();
                                SweetAlertDialog hata1 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                                hata1.setTitleText("Dikkat");
                                hata1.setConfirmText("Tamam");
                                hata1.setContentText("Onaylanan başvuruyu silemezsiniz");
                                hata1.show();
                                break;
                            case "Küpe Takıldı":
                                hata.cancel();
                                SweetAlertDialog hata2 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                                hata2.setTitleText("Dikkat");
                                hata2.setConfirmText("Tamam");
                                hata2.setContentText("Küpe takıldığı için başvuruyu silemezsiniz");
                                hata2.show();
                                break;
                            case "Rededildi":
                                hata.cancel();
                                SweetAlertDialog hata3 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                                hata3.setTitleText("Dikkat");
                                hata3.setConfirmText("Tamam");
                                hata3.setContentText("Başvurunuz red edildiği için yeni başvuru yapmalısınız");
                                hata3.show();
                                break;
                        }

                    }
                });
                // Shown only after the confirm listener is set, so the button already has its
                // handler.
                hata.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the list each time, so it drops by one after a successful delete.
        return buzagiModels.size();
    }

    /**
     * Holds the row's view references, looked up once per inflated row so that binding does not
     * search the layout again.
     */
    public class CardTasarim extends RecyclerView.ViewHolder {

        ImageView btnSil, btnGuncelleme;
        TextView txtOnay, txtListeAciklama, txtListeBasvuruTarihi,
                txtListeDusenKupe, txtListeIrk, txtListeCinsiyet, txtListeAnneKupe;
        CardView cardBasvuru;
        LinearLayout llDusenListe;

        public CardTasarim(@NonNull View itemView) {
            super(itemView);
            txtOnay = itemView.findViewById(R.id.txtOnayD);
            txtListeAciklama = itemView.findViewById(R.id.txtListeAciklamaD);
            txtListeBasvuruTarihi = itemView.findViewById(R.id.txtListeBasvuruTarihiD);
            txtListeDusenKupe = itemView.findViewById(R.id.txtListeDusenKupe);
            txtListeIrk = itemView.findViewById(R.id.txtListeIrkD);
            txtListeCinsiyet = itemView.findViewById(R.id.txtListeCinsiyetD);
            cardBasvuru = itemView.findViewById(R.id.cardBasvuruD);
            llDusenListe = itemView.findViewById(R.id.llDusenListe);
            btnSil = itemView.findViewById(R.id.btnSilD);
            btnGuncelleme = itemView.findViewById(R.id.btnGuncellemeD);


        }
    }
}
