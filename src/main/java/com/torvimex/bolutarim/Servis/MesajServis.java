/*
 * Receives Firebase Cloud Messaging pushes and shows each one that has a notification payload as a
 * system notification. onMessageReceived passes the title and body to bildirimOlustur. On Android
 * O and later, bildirimOlustur makes sure a high-importance channel exists before building the
 * notification; on older versions it sets high priority instead. Tapping a notification opens
 * MainActivity.
 */
package com.torvimex.bolutarim.Servis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torvimex.bolutarim.MainActivity;
import com.torvimex.bolutarim.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MesajServis extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages carry no notification payload
        RemoteMessage.Notification bildirim = remoteMessage.getNotification();
        if (bildirim == null) {
            return;
        }

        //Bildirimin Oluşturulması
        bildirimOlustur(bildirim.getTitle(), bildirim.getBody());
    }

    public void bildirimOlustur(String baslik, String icerik){

        String id="kanalId";
        String ad="kanalAd";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 1 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent
        // slot instead of adding a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationChannel mChannel = notificationManager.getNotificationChannel(id);
            // The channel is created only on the first call; later calls find and reuse it.
            if (mChannel == null) {
                mChannel = new NotificationChannel(id, ad, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("kanalTanım");
                notificationManager.createNotificationChannel(mChannel);
            }

            notification = new NotificationCompat.Builder(this,id);
            notification.setContentTitle(baslik).setContentText(icerik).setSmallIcon(R.mipmap.logo).setContentIntent(pendingIntent);

        }else{
            // Builders before O have no channel, so priority takes the place of channel
            // importance.
            notification = new NotificationCompat.Builder(this);
            notification.setContentTitle(baslik).setContentText(icerik).setSmallIcon(R.mipmap.logo).setContentIntent(pendingIntent).setPriority(Notification.PRIORITY_HIGH);
        }

        // The fixed id 1 makes each new message replace the notification already shown instead of
        // stacking.
        notificationManager.notify(1, notification.build());
    }
}
