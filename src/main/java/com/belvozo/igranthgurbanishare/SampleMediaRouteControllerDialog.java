/*
 * Media-route controller dialog that replaces the default media control area with the
 * sample_media_controller layout. ThemeableMediaRouteControllerDialogFragment creates it.
 */
package com.belvozo.igranthgurbanishare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.mediarouter.app.MediaRouteControllerDialog;

public class SampleMediaRouteControllerDialog extends MediaRouteControllerDialog {
    public SampleMediaRouteControllerDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so it gets no layout params from a container.
        return getLayoutInflater().inflate(R.layout.sample_media_controller, null);
    }
}
