/*
 * Broadcast receiver whose onReceive only writes a log line and uses neither the context nor the
 * intent.
 */
package com.belvozo.igranthgurbanishare.downloader.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {
    @SuppressWarnings("unused")
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Receiverrr", "Calling in on receive");

    }

}
