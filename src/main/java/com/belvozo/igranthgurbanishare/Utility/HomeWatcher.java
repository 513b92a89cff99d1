/*
 * Listens for the system broadcast that closes system dialogs and turns its "reason" extra into
 * onHomePressed or onHomeLongPressed calls. The receiver exists only after
 * setOnHomePressedListener, so that call must come before startWatch; stopWatch undoes startWatch.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the Home key is pressed (the system closes its dialogs with reason
 * "homekey") or held for the recent apps ("recentapps"), between startWatch and stopWatch.
 */
public class HomeWatcher {

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
        // A new receiver is built on every call, and the listener is read from the field only when
        // a broadcast arrives.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason, or arriving after the listener was set to null, are
                // ignored.
                if (reason == null || HomeWatcher.this.listener == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    HomeWatcher.this.listener.onHomePressed();
                } else if (reason.equals("recentapps")) {
                    HomeWatcher.this.listener.onHomeLongPressed();
                }
            }
        };
    }

    public void startWatch() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // not watching
            }
        }
    }
}
