/*
 * Shows a list of HastalikModel entries in liste_hastaliklar rows, one row per entry, each showing
 * only that entry's HastalikAdi. The list is stored by reference, so its current size sets the row
 * count, and the screen only changes after the adapter is notified.
 */
package com.torvimex.bolutarim.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvimex.bolutarim.Models.HastalikModel;
import com.torvimex.bolutarim.R;

import java.util.List;

public class HastaliklarAdapter extends RecyclerView.Adapter<HastaliklarAdapter.CardTasarim> {

    List<HastalikModel> hastalikModels;
    Context context;

    public HastaliklarAdapter(Context context, List<HastalikModel>hastalikModels) {
        this.context=context;
        this.hastalikModels=hastalikModels;
    }

    @NonNull
    @Override
    public CardTasarim onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.liste_hastaliklar,parent,false);
        return new CardTasarim(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CardTasarim tasarim, final int position) {
        // Reads the public HastalikAdi field directly; a null value leaves the TextView empty.
        tasarim.txtHastalikAdi.setText(hastalikModels.get(position).HastalikAdi);
    }

    @Override
    public int getItemCount() {
        return hastalikModels.size();
    }

    public class CardTasarim extends RecyclerView.ViewHolder {
        TextView txtHastalikAdi;

        public CardTasarim(@NonNull View itemView) {
            super(itemView);
            // Looked up once per inflated row, so rebinding only sets the text.
            txtHastalikAdi=itemView.findViewById(R.id.txtHastalikAdi);
        }
    }
}
