package com.belvozo.igranthgurbanishare.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

/**
 * Shows a download's notification. DownloadTask starts it with "content" (Downloading, Downloaded,
 * Paused), "text" (the file name), "Id" (the download's running-table id, which is the
 * notification id) and "isgoing". A going download keeps the service in the foreground; any other
 * state leaves its notification behind and lets the service go.
 */
public class Down_Notification_service extends Service {

    private static final String CHANNEL_ID = "downloads";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        boolean going = intent.getBooleanExtra("isgoing", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(going ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(intent.getStringExtra("content") + intent.getStringExtra("text"))
                .setOngoing(going);
        // A service started with startForegroundService must call startForeground in any case.
        startForeground(intent.getIntExtra("Id", 0), builder.build());
        if (!going) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
