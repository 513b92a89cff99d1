// Stand-in for Google Cast's com.google.android.gms.cast.framework.IntroductoryOverlay: a plain dialog with the
// title text that introduces the cast button; with setSingleTime it is shown once per install.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

public class IntroductoryOverlay {
    private static final String PREFS = "cast_introductory_overlay";

    private final Activity activity;
    private final String titleText;
    private final boolean singleTime;

    private IntroductoryOverlay(Builder builder) {
        activity = builder.activity;
        titleText = builder.titleText;
        singleTime = builder.singleTime;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (singleTime && prefs.getBoolean("shown", false)) {
            return;
        }
        prefs.edit().putBoolean("shown", true).apply();
        new AlertDialog.Builder(activity)
                .setMessage(titleText)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String titleText;
        private boolean singleTime;

        /**
         * The menuItem is ignored, so the dialog does not point at the cast button the way Google
         * Cast's overlay highlights it.
         */
        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSingleTime() {
            singleTime = true;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(this);
        }
    }
}
