package com.torvimex.bolutarim.Sayfalar.iletisim;

import com.torvimex.bolutarim.LoginActivity;

/**
 * The contact page opened from the login screen; back returns there.
 */
public class LoginIletisimActivity extends iletisimActivity {

    @Override
    protected Class<?> geriSayfa() {
        return LoginActivity.class;
    }
}
