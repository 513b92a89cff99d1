package com.belvozo.igranthgurbanishare.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;

/**
 * Media buttons (headset, Bluetooth, lock screen) of both players. A press is sent on as the same
 * broadcast that the notification's buttons send, so HomeActivity handles both alike.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (handleIntent(context, intent) && isOrderedBroadcast()) {
            abortBroadcast();
        }
    }

    /**
     * Returns true when the intent is a media button press that was handled.
     */
    public static boolean handleIntent(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return false;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        String action;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                action = HomeActivity.RECIEVER_NOTI_PLAYPAUSE;
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                action = HomeActivity.RECIEVER_NEXT_PREVIOUS;
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                action = HomeActivity.RECIEVER_PREVIOUS;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                action = HomeActivity.RECIEVEY_CLOSE;
                break;
            default:
                return false;
        }
        if (event.getRepeatCount() == 0) {
            context.sendBroadcast(new Intent(action));
        }
        return true;
    }
}
