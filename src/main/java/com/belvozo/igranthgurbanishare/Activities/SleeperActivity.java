/*
 * Runs the sleep timer screen. The Start button checks the minutes, cancels any running counter
 * and starts a new SleepCounter. It also sets Constant.IS_SLEEP_ACTIVE, which the counter's
 * onFinish clears. A Runnable on the main looper rewrites the remaining time once a second while
 * the screen is resumed, and onPause stops it. The counter is static, so it keeps running after
 * the activity is gone and a new instance finds and shows it.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.util.Common;

/**
 * The sleep timer: starts a SleepCounter of the given minutes, whose end stops playback through
 * its broadcasts, shows the time left and cancels it. Constant.IS_SLEEP_ACTIVE is set while it runs,
 * so the players show its countdown.
 */
public class SleeperActivity extends AppCompatActivity {

    /**
     * Static so the static Cancel and later instances of the screen reach the same running
     * counter.
     */
    public static SleepCounter mSleepCounter;

    private TextView tv_timer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shows "Off" whenever there is no counter or it has not produced a time yet.
     */
    private final Runnable showTime = new Runnable() {
        @Override
        public void run() {
            tv_timer.setText(mSleepCounter != null && SleepCounter.timerValue != null ? SleepCounter.timerValue : "Off");
            // Reposts itself, so the text refreshes every second until onPause removes the
            // callback.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.sleeper);
        ((TextView) findViewById(R.id.tvHead)).setText("Sleep Timer (minutes)");
        tv_timer = findViewById(R.id.tv_timer);
        final EditText editMinutes = findViewById(R.id.editMinutes);
        findViewById(R.id.btnStart).setOnClickListener(v -> {
            String s = editMinutes.getText().toString().trim();
            // The regex rejects empty input, signs and decimals, and the range check rejects 0, so
            // only whole minutes of 1 or more pass.
            if (!s.matches("\\d+") || Integer.parseInt(s) < 1) {
                Toast.makeText(this, "Please enter the minutes", Toast.LENGTH_SHORT).show();
                return;
            }
            // Cancelling first means at most one counter runs at a time.
            Cancel();
            SleepCounter.activity = getApplicationContext();
            Constant.IS_SLEEP_ACTIVE = true;
            // Minutes become milliseconds in a long, e.g. 15 × 60000 = 900000 ms, with a 1000 ms
            // tick.
            mSleepCounter = new SleepCounter(Integer.parseInt(s) * 60000L, 1000) {
                @Override
                public void onFinish() {
                    // The flag is cleared before the counter's own finish work, so the players
                    // stop showing a countdown.
                    Constant.IS_SLEEP_ACTIVE = false;
                    super.onFinish();
                }
            };
            // Shows the new time at once instead of waiting for the next tick.
            showTime.run();
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            Cancel();
            showTime.run();
        });
    }

    /**
     * Works with no counter running, and always resets both flags.
     */
    private static void Cancel() {
        if (mSleepCounter != null) {
            mSleepCounter.cancel();
            mSleepCounter = null;
        }
        SleepCounter.counterIsLaunched = false;
        Constant.IS_SLEEP_ACTIVE = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the refresh loop, which onPause stopped.
        showTime.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(showTime);
    }
}
