/*
 * A menu screen with two cards: one opens DusenKupeBasvuruActivity and the other opens
 * DusenKupeListesiActivity. Each tap plays a fade on the tapped card and a push-left transition.
 * The toolbar navigation icon and the back button both start BasvurularActivity explicitly, so
 * leaving this screen always lands there. The list screen is launched with the extra "zaman" set
 * to true, which it reads in onCreate to decide whether to show its count dialog.
 */
package com.torvimex.bolutarim.Sayfalar.DusenKupe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari.BasvurularActivity;

public class DusenKupeAnasayfaActivity extends AppCompatActivity {
    Toolbar toolbar;
    CardView btnDusenKupeBasvuru, btnDusenKupeListe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dusen_kupe_anasayfa);
        btnDusenKupeBasvuru = findViewById(R.id.btnDusenKupeBasvuru);
        btnDusenKupeListe = findViewById(R.id.btnDusenKupeListe);
        toolbar = findViewById(R.id.tbDusenKupeAnasayfa);
        toolbar.setTitle("Düşen Küpe Başvuruları");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DusenKupeAnasayfaActivity.this, BasvurularActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The fade starts on the card and the next activity starts right after it, so the fade
        // plays while the transition runs instead of finishing first.
        btnDusenKupeBasvuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation =
                        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnDusenKupeBasvuru.startAnimation(animation);
                Intent intent = new Intent(DusenKupeAnasayfaActivity.this, DusenKupeBasvuruActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        btnDusenKupeListe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation =
                        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnDusenKupeListe.startAnimation(animation);
                Intent intent = new Intent(DusenKupeAnasayfaActivity.this, DusenKupeListesiActivity.class);
                // DusenKupeListesiActivity reads this through getExtras() in onCreate, so it must
                // be launched with extras. True makes it show the total-count dialog after its
                // first successful load.
                intent.putExtra("zaman", true);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(DusenKupeAnasayfaActivity.this, BasvurularActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // BasvurularActivity is started before super.onBackPressed() finishes this activity, so
        // the user reaches it whatever lies beneath in the back stack.
        super.onBackPressed();
    }
}
