/*
 * Second-level menu with two cards. cardYeniBasvuru opens YeniBasvuruActivity, and cardOnaylanan
 * opens BuzagiBasvuruActivity with the extra zaman set to true. Each tap first runs fade_in on the
 * card. The toolbar icon and the back button both return to BasvurularActivity with the push_left
 * transition.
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

import com.torvimex.bolutarim.R;

public class BuzagiActivity extends AppCompatActivity {

    private CardView cardYeniBasvuru;
    private CardView cardOnaylanan;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buzagi);


        cardYeniBasvuru = findViewById(R.id.cardYeniBasvuru);

        toolbar = findViewById(R.id.tbBuzagi);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Bolu İl Tarım ve Orman Müdürlüğü");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts BasvurularActivity without finishing this screen; onBackPressed differs
                // by also calling super.
                Intent intent = new Intent(BuzagiActivity.this,BasvurularActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

        cardOnaylanan = findViewById(R.id.cardOnaylanan);

        cardYeniBasvuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                // The next screen starts straight after the fade begins, without waiting for it to
                // finish.
                cardYeniBasvuru.startAnimation(animation);

                // YeniBasvuruActivity is in this same package, so it needs no import.
                Intent intent = new Intent(BuzagiActivity.this,YeniBasvuruActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

        cardOnaylanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                cardOnaylanan.startAnimation(animation);

                Intent intent = new Intent(BuzagiActivity.this,BuzagiBasvuruActivity.class);
                // BuzagiBasvuruActivity reads zaman in onCreate and, while it is true, shows the
                // size of the returned list in a dialog once after loading.
                intent.putExtra("zaman",true);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The new BasvurularActivity is started before super.onBackPressed finishes this one, so
        // the transition applies to that launch.
        Intent intent = new Intent(BuzagiActivity.this,BasvurularActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        super.onBackPressed();
    }
}
