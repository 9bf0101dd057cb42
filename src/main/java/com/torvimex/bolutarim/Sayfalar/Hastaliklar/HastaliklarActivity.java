/*
 * Shows a fixed, in-code list of eleven HastalikModel entries in a single-column RecyclerView
 * through HastaliklarAdapter. Nothing is read from the network or storage, and the list is rebuilt
 * each time onCreate runs. Back starts MainActivity explicitly before this activity finishes.
 */
package com.torvimex.bolutarim.Sayfalar.Hastaliklar;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvimex.bolutarim.Adapter.HastaliklarAdapter;
import com.torvimex.bolutarim.MainActivity;
import com.torvimex.bolutarim.Models.HastalikModel;
import com.torvimex.bolutarim.R;

import java.util.ArrayList;

public class HastaliklarActivity extends AppCompatActivity {
    RecyclerView rv;
    private ArrayList<HastalikModel> hastalikModelArrayList;
    HastalikModel hastalikModel;
    HastaliklarAdapter hastaliklarAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hastaliklar);
        rv = findViewById(R.id.rv_Hastaliklar);
        listele();
    }

    private void listele(){
        // A new list is built on every call, so entries never duplicate across recreations. Ids
        // run 1 to 11 in insertion order, so the entry at position 0 has id 1 and each id equals
        // its position plus one.
        hastalikModelArrayList = new ArrayList<>();
        hastalikModelArrayList.add(new HastalikModel(1,"Mavi Dil"));
        hastalikModelArrayList.add(new HastalikModel(2,"Koyun Keçi Vebası"));
        hastalikModelArrayList.add(new HastalikModel(3,"Yavru Atma Hastaliği"));
        hastalikModelArrayList.add(new HastalikModel(4,"Koyun Keçi Çiçeği"));
        hastalikModelArrayList.add(new HastalikModel(5,"Kuduz"));
        hastalikModelArrayList.add(new HastalikModel(6,"LSD"));
        hastalikModelArrayList.add(new HastalikModel(7,"Şap"));
        hastalikModelArrayList.add(new HastalikModel(8,"Şarbon"));
        hastalikModelArrayList.add(new HastalikModel(9,"Tüberküloz"));
        hastalikModelArrayList.add(new HastalikModel(10,"Yalancı Tavuk Vebası"));
        hastalikModelArrayList.add(new HastalikModel(11,"Amerikan Yavru Çürüklüğü"));

        // The adapter gets the application context, not this activity.
        hastaliklarAdapter = new HastaliklarAdapter(getApplicationContext(),hastalikModelArrayList );
        rv.setHasFixedSize(true);
        // One span in a vertical staggered grid lays the entries out as a plain single column.
        rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(hastaliklarAdapter);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(HastaliklarActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // MainActivity is started before super.onBackPressed() finishes this screen, so back
        // always leads there regardless of the back stack.
        super.onBackPressed();
    }
}
