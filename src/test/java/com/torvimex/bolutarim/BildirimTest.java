/*
 * Delivers a push message to the app the way the platform would: teslimEt resolves the messaging
 * action against the manifest, checks that it lands on MesajServis, starts that service with the
 * message and returns the notification manager for inspection. One test checks the notification
 * built from a title and body; the other checks that a message carrying only custom data posts
 * none.
 */
package com.torvimex.bolutarim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.torvimex.bolutarim.Servis.MesajServis;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push notifications: a message delivered to the manifest's messaging service. */
public class BildirimTest extends UygulamaTesti {

    private static NotificationManager teslimEt(Intent mesaj) {
        Context uygulama = RuntimeEnvironment.getApplication();
        // Setting the Firebase messaging action and this package is what lets resolveService find
        // the service declared in the manifest; the assert fails if a different service claims the
        // action.
        mesaj.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(uygulama.getPackageName());
        ResolveInfo servis = uygulama.getPackageManager().resolveService(mesaj, 0);
        assertEquals(MesajServis.class.getName(), servis.serviceInfo.name);
        Robolectric.buildService(MesajServis.class, mesaj).create().startCommand(0, 1);
        return (NotificationManager) uygulama.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void bildirimAnasayfayiAcar() {
        NotificationManager bildirimler = teslimEt(new Intent()
                .putExtra(RemoteMessage.BASLIK, "Başvurunuz").putExtra(RemoteMessage.ICERIK, "Küpeniz onaylandı"));
        // The notification is posted with id 1 on channel kanalId, shows the logo as its small
        // icon and opens MainActivity when tapped.
        Notification bildirim = shadowOf(bildirimler).getNotification(1);
        assertEquals("kanalId", bildirim.getChannelId());
        assertEquals("Başvurunuz", bildirim.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Küpeniz onaylandı", bildirim.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.logo, bildirim.getSmallIcon().getResId());
        Intent dokunus = shadowOf(bildirim.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), dokunus.getComponent().getClassName());
    }

    @Test
    public void yalnizVeriTasiyanMesajBildirimGostermez() {
        NotificationManager bildirimler = teslimEt(new Intent().putExtra("kampanya", "1"));
        assertTrue(shadowOf(bildirimler).getAllNotifications().isEmpty());
    }
}
