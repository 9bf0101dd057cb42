/*
 * Shows each BuzagiModel in the list as a card and gives each card an edit icon and a delete icon.
 * Both actions check the record's status string first. Only "Onayda" records may be edited or
 * deleted, and every other known status gets a warning dialog instead. Editing opens
 * BasvuruGuncellemeActivity with the record's fields as extras. Deleting asks for confirmation,
 * calls restApi.basvuruSil and, on success, removes the entry from the shared list and redraws.
 * The list belongs to the caller and this adapter changes it, and restApi is set during binding,
 * before any click can use it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.RestApi.ApiUtils;
import com.torvimex.bolutarim.RestApi.RestApi;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvuruGuncellemeActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuzagiBasvuruAdapter extends RecyclerView.Adapter<BuzagiBasvuruAdapter.CardTasarim> {

    /**
     * Set again on every bind and read only in the delete callback. A delete click can only come
     * from a row that has been bound, so the field is never read before it is assigned.
     */
    RestApi restApi;

    /**
     * The caller's own list reference, not a copy. Every bind and getItemCount read it directly,
     * and a successful delete removes from it, so the caller sees the same list shrink.
     */
    List<BuzagiModel> buzagiModels;
    /**
     * Used to load the fade animations and as the source context of the edit Intent.
     */
    Context context;
    /**
     * Hosts every SweetAlertDialog and starts the edit screen, so it must be a live Activity
     * whenever a button is clicked.
     */
    Activity activity;

    /**
     * Stores the three references as given, with no null checks. A null list fails at the first
     * getItemCount.
     */
    public BuzagiBasvuruAdapter(List<BuzagiModel> buzagiModels, Context context, Activity activity) {
        this.buzagiModels = buzagiModels;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public CardTasarim onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's root params resolve against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liste_buzagi_basvuru, parent, false);
        return new CardTasarim(view);
    }

    @Override
    public void onBindViewHolder(final CardTasarim holder, final int position) {

        // Fetched again on each bind. Only the delete callback below needs it.
        restApi = ApiUtils.getRestApi();

        //----------------Animasyonlar-------//
        holder.cardBasvuru.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition));
        // Each bind gives the card and its container a fresh fade animation, so recycled rows fade
        // in again whenever they are rebound.
        holder.relativeLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition));
        //-----------------------------------//
        switch (buzagiModels.get(position).getDurum()){
            // The String switch matches exact text. A status outside these four cases keeps
            // whatever color the recycled holder last had, and a null status throws
            // NullPointerException before any text is set.
            case "Onayda":
                holder.txtOnay.setTextColor(Color.BLACK);
                break;
            case "Onaylandı":
                holder.txtOnay.setTextColor(Color.GREEN);
                break;
            case "Rededildi":
                holder.txtOnay.setTextColor(Color.RED);
                break;
            case "Küpe Takıldı":
                holder.txtOnay.setTextColor(Color.BLUE);
                break;
        }

        // The label shows the raw status string, so the color and the text always come from the
        // same value.
        holder.txtOnay.setText(buzagiModels.get(position).getDurum());

        // The card shows getOnayaciklama, but the edit Intent sends getAciklama, which is a
        // different field of the model.
        holder.txtListeAciklama.setText(buzagiModels.get(position).getOnayaciklama());
        holder.txtListeBasvuruTarihi.setText(buzagiModels.get(position).getBildirimtarihi());
        holder.txtListeDogumTarihi.setText(buzagiModels.get(position).getDogumtarihi());
        holder.txtListeIrk.setText(buzagiModels.get(position).getIrk());
        holder.txtListeCinsiyet.setText(buzagiModels.get(position).getCinsiyet());
        holder.txtListeAnneKupe.setText(buzagiModels.get(position).getAnnekupeno());

        // The listener captures the position passed to this bind. On click it reads buzagiModels
        // at that index, not the holder's current adapter position.
        holder.btnGuncelleme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same four status strings decide the action. "Rededildi", "Onaylandı" and
                // "Küpe Takıldı" each show a warning dialog and stop, and a status matching none
                // of them does nothing.
                switch (buzagiModels.get(position).getDurum()){
                    case "Rededildi":
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText("Dikkat");
                        sweetAlertDialog.setConfirmText("Tamam");
                        sweetAlertDialog.setContentText("Başvurunuz red edildiği için yeni başvuru yapmalısınız");
                        sweetAlertDialog.show();
                        break;
                    case "Onaylandı":
                        SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog1.setTitleText("Dikkat");
                        sweetAlertDialog1.setConfirmText("Tamam");
                        sweetAlertDialog1.setContentText("Onaylanan başvuruyu güncelleyemezsiniz");
                        sweetAlertDialog1.show();
                        break;
                    case "Küpe Takıldı":
                        SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog2.setTitleText("Dikkat");
                        sweetAlertDialog2.setConfirmText("Tamam");
                        sweetAlertDialog2.setContentText("Küpe takıldığı için güncelleme yapamazsınız");
                        sweetAlertDialog2.show();
                        break;
                    case "Onayda":
                        // Only editable records reach this point. The extra keys "id",
                        // "dogumtarihi", "annekupeno", "irk", "cinsiyet", "aciklama", "anneresim"
                        // and "buzagiresim" must match the names BasvuruGuncellemeActivity reads.
                        Intent intent = new Intent(context, BasvuruGuncellemeActivity.class);
                        intent.putExtra("id", buzagiModels.get(position).getId());
                        intent.putExtra("dogumtarihi", buzagiModels.get(position).getDogumtarihi());
                        intent.putExtra("annekupeno", buzagiModels.get(position).getAnnekupeno());
                        intent.putExtra("irk", buzagiModels.get(position).getIrk());
                        intent.putExtra("cinsiyet", buzagiModels.get(position).getCinsiyet());
                        intent.putExtra("aciklama", buzagiModels.get(position).getAciklama());
                        intent.putExtra("anneresim", buzagiModels.get(position).getAnneresim());
                        intent.putExtra("buzagiresim", buzagiModels.get(position).getBuzagiresim());

                        activity.startActivity(intent);
                        // overridePendingTransition has to run right after startActivity so the
                        // slide animation applies to that transition.
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                }

            }
        });
        // The status is not checked until the user confirms. Every record gets the confirmation
        // dialog first, and the status switch runs only when "Evet" is pressed.
        holder.btnSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the confirm listener and the Retrofit callbacks nested inside
                // it can cancel this same dialog.
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("Başvuruyu Sil");
                sweetAlertDialog.setContentText("Silmek İstiyor musunuz?");
                sweetAlertDialog.setCancelText("Hayır!");
                sweetAlertDialog.setConfirmText("Evet");
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The status rules are the same as for editing. Each blocked case cancels
                        // the confirmation dialog before showing its warning, so only one dialog
                        // stays on screen.
                        switch (buzagiModels.get(position).getDurum()){
                            case "Rededildi":
                                sweetAlertDialog.cancel();
                                SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog1.setTitleText("Dikkat");
                                sweetAlertDialog1.setConfirmText("Tamam");
                                sweetAlertDialog1.setContentText("Başvurunuz red edildiği için yeni başvuru yapmalısınız");
                                sweetAlertDialog1.show();
                                break;
                            case "Onaylandı":
                                sweetAlertDialog.cancel();
                                SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog2.setTitleText("Dikkat");
                                sweetAlertDialog2.setConfirmText("Tamam");
                                sweetAlertDialog2.setContentText("Onaylanan başvuruyu silemezsiniz");
                                sweetAlertDialog2.show();
                                break;
                            case "Küpe Takıldı":
                                sweetAlertDialog.cancel();
                                SweetAlertDialog sweetAlertDialog3 = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog3.setTitleText("Dikkat");
                                sweetAlertDialog3.setConfirmText("Tamam");
                                sweetAlertDialog3.setContentText("Küpe takıldığı için başvuruyu silemezsiniz");
                                sweetAlertDialog3.show();
                                break;
                            case "Onayda":
                                // The call is asynchronous, and the confirmation dialog stays open
                                // until a callback closes it. Retrofit on Android delivers these
                                // callbacks on the main thread, so touching dialogs and the
                                // adapter inside them is allowed.
                                restApi.basvuruSil(buzagiModels.get(position).getId()).enqueue(new Callback<BuzagiModel>() {
                                    @Override
                                    public void onResponse(Call<BuzagiModel> call, Response<BuzagiModel> response) {
                                        // isSuccessful is true only for HTTP 2xx. Any other code
                                        // goes to the error branch and leaves the list untouched.
                                        if (response.isSuccessful()){
                                            sweetAlertDialog.cancel();
                                            SweetAlertDialog sweetAlertDialog4 = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog4.setTitleText("Silindi");
                                            sweetAlertDialog4.setConfirmText("Tamam");
                                            sweetAlertDialog4.setContentText("Başvuru başarıyla silindi");
                                            // The success dialog is shown before the list changes.
                                            // It belongs to the Activity, not to the row, so
                                            // removing the row does not close it.
                                            sweetAlertDialog4.show();
                                            // The deleted entry leaves the list, and every row is
                                            // redrawn from buzagiModels.
                                            buzagiModels.remove(position);
                                            notifyDataSetChanged();
                                        }else {
                                            sweetAlertDialog.cancel();
                                            SweetAlertDialog sweetAlertDialog4 = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialog4.setTitleText("Hata");
                                            sweetAlertDialog4.setConfirmText("Tamam");
                                            sweetAlertDialog4.setContentText("Başvuru silme başarısız");
                                            sweetAlertDialog4.show();
                                            // Nothing was removed, so this only rebinds the rows
                                            // from the unchanged list.
                                            notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BuzagiModel> call, Throwable t) {
                                        sweetAlertDialog.cancel();
                                        SweetAlertDialog sweetAlertDialog4 = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog4.setTitleText("Hata");
                                        sweetAlertDialog4.setConfirmText("Tamam");
                                        sweetAlertDialog4.setContentText("Başvuru silme başarısız");
                                        sweetAlertDialog4.show();
                                        // Rebinds every row without any change to buzagiModels.
                                        notifyDataSetChanged();
                                    }
                                });
                                break;
                        }
                    }
                });
                sweetAlertDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so a removal shows up once notifyDataSetChanged is called
        // after it.
        return buzagiModels.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout, so binding does not repeat
     * findViewById. Each id in liste_buzagi_basvuru must have the matching view type.
     */
    public class CardTasarim extends RecyclerView.ViewHolder{

        /**
         * The root container of the row, which gets the same fade as the card.
         */
        RelativeLayout relativeLayout;
        /**
         * Text fields filled on every bind from the model at that position. txtOnay also takes the
         * status color.
         */
        TextView txtOnay, txtListeAciklama, txtListeBasvuruTarihi, txtListeDogumTarihi, txtListeIrk, txtListeCinsiyet, txtListeAnneKupe;
        /**
         * ImageViews used as buttons. Their click listeners are replaced on each bind, so a
         * recycled holder only acts on its latest position.
         */
        ImageView btnSil, btnGuncelleme;
        CardView cardBasvuru;

        /**
         * findViewById returns null for an id missing from the inflated layout, and the later
         * setText or setOnClickListener on that field would throw.
         */
        public CardTasarim(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.listeContainer);
            txtOnay = itemView.findViewById(R.id.txtOnay);
            txtListeAciklama = itemView.findViewById(R.id.txtListeAciklama);
            txtListeBasvuruTarihi = itemView.findViewById(R.id.txtListeBasvuruTarihi);
            txtListeDogumTarihi = itemView.findViewById(R.id.txtListeDogumTarihi);
            txtListeIrk = itemView.findViewById(R.id.txtListeIrk);
            txtListeCinsiyet = itemView.findViewById(R.id.txtListeCinsiyet);
            txtListeAnneKupe = itemView.findViewById(R.id.txtListeAnneKupe);
            cardBasvuru = itemView.findViewById(R.id.cardBasvuru);
            btnSil = itemView.findViewById(R.id.btnSil);
            btnGuncelleme = itemView.findViewById(R.id.btnGuncelleme);
        }
    }
}
