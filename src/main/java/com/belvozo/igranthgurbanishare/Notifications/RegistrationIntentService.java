package com.belvozo.igranthgurbanishare.Notifications;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers the app for push messages, which GCMPushReceiverService then receives. GCM's token
 * server is shut down and can't be had, so there is no token to fetch: on the Play services
 * stand-in, pushes reach GCMPushReceiverService directly. It records that the registration is done
 * (QuickstartPreferences.SENT_TOKEN_TO_SERVER), so HomeActivity starts it only once, and announces
 * REGISTRATION_COMPLETE.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(QuickstartPreferences.REGISTRATION_COMPLETE));
    }
}
