/*
 * Controller dialog fragment that returns SampleMediaRouteControllerDialog instead of the
 * library's default dialog, so the custom media control view appears whenever the route button
 * opens the controller.
 */
package com.belvozo.igranthgurbanishare;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class ThemeableMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {
    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(
            Context context, Bundle savedInstanceState) {

        return new SampleMediaRouteControllerDialog(context);
    }
}
