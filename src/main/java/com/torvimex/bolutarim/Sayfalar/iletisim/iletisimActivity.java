/*
 * Shows the contact screen: a button opens the dialer with the phone number from the string
 * resources, and both the toolbar's navigation button and the back key lead to the screen that
 * geriSayfa names. Subclasses override only geriSayfa to pick where back goes.
 */
package com.torvimex.bolutarim.Sayfalar.iletisim;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvimex.bolutarim.MainActivity;
import com.torvimex.bolutarim.R;

/**
 * The directorate's contact page: its address and phone, and a button that dials that phone.
 * Back returns to the screen that geriSayfa() names.
 */
public class iletisimActivity extends AppCompatActivity {
    Toolbar toolbar;
    Button btnAra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iletisim);
        toolbar = findViewById(R.id.tbIletisim);
        toolbar.setTitle("İletişim");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes toolbar navigation through onBackPressed so both ways back behave the
                // same.
                onBackPressed();
            }
        });
        btnAra = findViewById(R.id.btnAra);
        btnAra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the number in the dialer and leaves placing the call
                // to the user, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.iletisim_telefon))));
            }
        });
    }

    /**
     * Defaults to the home screen; LoginIletisimActivity overrides it to return to the login
     * screen.
     */
    protected Class<?> geriSayfa() {
        return MainActivity.class;
    }

    @Override
    public void onBackPressed() {
        // Starts the target screen explicitly, whatever is on the back stack, then applies the
        // left-push animation to that switch and lets super.onBackPressed close this screen.
        Intent intent = new Intent(this, geriSayfa());
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        super.onBackPressed();
    }
}
