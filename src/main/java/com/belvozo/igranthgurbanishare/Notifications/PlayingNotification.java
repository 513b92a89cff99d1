/*
 * Base of the player notifications for RadiophonyService. init must run before update or stop,
 * because it sets the service and the notification manager they use. Subclasses build the
 * Notification in update and pass it to updateNotifyModeAndPostNotification. That method promotes
 * the service to the foreground while Constant.IS_PLAYING is true, and otherwise demotes it but
 * keeps the notification.
 */
package com.belvozo.igranthgurbanishare.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;

/**
 * Player notification of RadiophonyService (podcasts, recordings, offline files). While playing it
 * keeps the service in the foreground; paused, it stays as a plain notification.
 */
public abstract class PlayingNotification {

    /**
     * The radio notification uses id 2, so both players' notifications can exist side by side.
     */
    static final int NOTIFICATION_ID = 1;

    protected RadiophonyService service;
    /**
     * Set by stop and never cleared in this class.
     */
    boolean stopped;
    private NotificationManager notificationManager;

    public synchronized void init(RadiophonyService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, posting needs a channel; creating one with an existing id
            // does not duplicate it.
            notificationManager.createNotificationChannel(new NotificationChannel("one",
                    service.getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public abstract void update();

    public synchronized void stop() {
        stopped = true;
        // Passing true removes the notification together with the foreground state.
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Another name for stop.
     */
    public void CancelNoti() {
        stop();
    }

    void updateNotifyModeAndPostNotification(Notification notification) {
        if (Constant.IS_PLAYING) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            // false keeps the notification shown, and notify then reposts it with the new content.
            service.stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
