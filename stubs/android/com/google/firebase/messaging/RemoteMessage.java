// Stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is served by no registry here): a message as
// the push service hands it to the app, read from the extras of the Intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public static final String BASLIK = "gcm.notification.title";
    public static final String ICERIK = "gcm.notification.body";

    private final Bundle veri;

    public RemoteMessage(Bundle veri) {
        this.veri = veri == null ? new Bundle() : veri;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        if (!veri.containsKey(BASLIK) && !veri.containsKey(ICERIK)) {
            return null;
        }
        return new Notification(veri.getString(BASLIK), veri.getString(ICERIK));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
