/*
 * Menu screen with two cards that each open another screen after a fade_in animation on the tapped
 * card. btnYeniDogan opens BuzagiActivity, and btnDusenKupe opens DusenKupeAnasayfaActivity. The
 * toolbar's navigation icon and the back button both start MainActivity, and every transition uses
 * the push_left pair.
 */
package com.torvimex.bolutarim.Sayfalar.BuzagiBasvurulari;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.torvimex.bolutarim.MainActivity;
import com.torvimex.bolutarim.R;
import com.torvimex.bolutarim.Sayfalar.DusenKupe.DusenKupeAnasayfaActivity;

public class BasvurularActivity extends AppCompatActivity {

    CardView btnYeniDogan, btnDusenKupe;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basvurular);

        toolbar = findViewById(R.id.tbBasvurular);
        toolbar.setTitle("Küpe Başvuruları");
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new MainActivity without finishing this one, unlike onBackPressed,
                // which also calls super.
                Intent intent = new Intent(BasvurularActivity.this,MainActivity.class);
                startActivity(intent);
                // overridePendingTransition takes effect only when called right after
                // startActivity or finish, so it must stay directly after the launch.
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });


        // btnDusenKupe is looked up here, but its listener is attached only after btnYeniDogan's,
        // with the same fade and transition.
        btnDusenKupe = findViewById(R.id.btnDusenKupe);

        btnYeniDogan = findViewById(R.id.btnYeniDogan);
        btnYeniDogan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fade runs on the card while the next screen opens at once; nothing waits for
                // the animation to end.
                Animation animation = AnimationUtils.loadAnimation(BasvurularActivity.this,R.anim.fade_in);
                btnYeniDogan.startAnimation(animation);

                Intent intent = new Intent(BasvurularActivity.this,BuzagiActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });




        btnDusenKupe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(BasvurularActivity.this,R.anim.fade_in);
                btnDusenKupe.startAnimation(animation);

                Intent intent = new Intent(BasvurularActivity.this, DusenKupeAnasayfaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Starts MainActivity, then super.onBackPressed finishes this screen, so the new
        // MainActivity is left on top.
        Intent intent = new Intent(BasvurularActivity.this,MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        super.onBackPressed();
    }
}
