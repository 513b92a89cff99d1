/*
 * Runs a sleep countdown and reports it through local broadcasts. Creating the counter starts it
 * at once and sets static flags that other classes read. Each tick formats the remaining time as
 * HH:MM:SS into the static timerValue and broadcasts "sleeper_time_broadcast". On finish it
 * updates the flags, sends both intents and clears SleeperActivity.mSleepCounter. The static
 * context must be set before the first tick, because every broadcast is sent through it.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvozo.igranthgurbanishare.Activities.SleeperActivity;

public class SleepCounter extends CountDownTimer {

  /**
   * When set, the next tick calls start(), which runs the countdown again from the full duration
   * given to the constructor.
   */
  public boolean timeChanged = false;
  public static String timerValue;
  public static boolean timer_finished;
  public static boolean counterIsLaunched;
  private Intent mIntent;
  private Intent mIntent2;
  private Intent mIntent1;
  /**
   * Context for LocalBroadcastManager. Callers must assign it before the first tick.
   */
  public static Context activity;


  public SleepCounter(long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    counterIsLaunched = true;
    timer_finished = false;
    mIntent = new Intent("sleeper_time_broadcast");
    mIntent1 = new Intent("www");
    // start() runs inside the constructor, so callers do not call it themselves.
    this.start();
  }

  @Override
  public void onFinish() {
    try {
      counterIsLaunched = false;
      timer_finished = true;
      LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent);
      LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent1);
      SleeperActivity.mSleepCounter = null;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    try {
      if (counterIsLaunched) {
        String hms = "";
        // Example: 3,725,000 ms gives hour 1, minute 62 % 60 = 2 and second 3725 % 60 = 5, which
        // shows as "01:02:05". The % 24 wraps times of a day or more, so 25 hours shows as "01".
        String hour = Long.toString(millisUntilFinished / 3600000 % 24);
        if (hour.length() == 1)
          hms += "0" + hour;
        else
          hms += hour;

        hms += ":";

        String min = Long.toString(millisUntilFinished / 60000 % 60);
        if (min.length() == 1)
          hms += "0" + min;
        else
          hms += min;

        hms += ":";

        String sec = Long.toString(millisUntilFinished / 1000 % 60);
        if (sec.length() == 1)
          hms += "0" + sec;
        else
          hms += sec;
        timerValue = hms;

        LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent);
        counterIsLaunched = true;

        if (timeChanged) {
          timeChanged = false;
          this.start();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

}
