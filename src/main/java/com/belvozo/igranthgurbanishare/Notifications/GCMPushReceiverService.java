/*
 * Receives push messages through the GCM listener service and turns each one into a system
 * notification. onMessageReceived reads the "message" string from the payload, logs it and passes
 * it to sendNotification, which posts a notification that opens HomeActivity when tapped.
 */
package com.belvozo.igranthgurbanishare.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.R;

public class GCMPushReceiverService extends GcmListenerService
{
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        String message = bundle.getString("message");
        Log.e("GCMPushReceiverService", "Onreceiving Message");
        Log.e("GCMPushReceiverService", "Message is== "+message);
        sendNotification(message);
    }
    // Creates a notification showing the given message text
    public void sendNotification(String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, and FLAG_IMMUTABLE keeps its
        // contents fixed after creation.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this, "push_messages").setSmallIcon(R.drawable.app_icon)
                .setContentText(message).setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on, and the channel must be created
        // before notify for the notification to show there; creating it again on each message
        // leaves an existing channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "push_messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 makes each new message replace the notification still showing instead of
        // adding another one.
        notificationManager.notify(0, mBuilder.build());
    }
}
