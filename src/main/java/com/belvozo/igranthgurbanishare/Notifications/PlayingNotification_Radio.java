/*
 * Base of the live-radio player notification for BassService, matching PlayingNotification but
 * with its own id 2. init must run before update or cancelNotification, because they use the
 * service and manager it stores. Subclasses build the notification in update and pass it to
 * updateNotifyModeAndPostNotification. That method keeps the service in the foreground while
 * Constant.IS_PLAYING is true, and otherwise leaves the notification in place.
 */
package com.belvozo.igranthgurbanishare.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;

/**
 * Player notification of BassService (live radio). While playing it
 * keeps the service in the foreground; paused, it stays as a plain notification.
 */
public abstract class PlayingNotification_Radio {

    /**
     * Differs from PlayingNotification's id 1, so the two services don't replace each other's
     * notification.
     */
    static final int NOTIFICATION_ID = 2;

    protected BassService service;
    /**
     * Set by cancelNotification and never cleared in this class.
     */
    boolean stopped;
    private NotificationManager notificationManager;

    public synchronized void init(BassService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Shares channel id "one" with PlayingNotification, so both players post to the same
            // channel.
            notificationManager.createNotificationChannel(new NotificationChannel("one",
                    service.getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public abstract void update();

    public synchronized void cancelNotification() {
        stopped = true;
        // true drops the notification together with the foreground state, and cancel then makes
        // sure it is gone.
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    void updateNotifyModeAndPostNotification(Notification notification) {
        if (Constant.IS_PLAYING) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            // Demotes the service without removing the notification, then reposts it with the
            // paused content.
            service.stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
