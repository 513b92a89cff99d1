/*
 * Chooser dialog fragment that builds a plain MediaRouteChooserDialog from the given context
 * without a theme argument, so the dialog takes its look from that context.
 */
package com.belvozo.igranthgurbanishare;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

public class ThemeableMediaRouterChooserDialogFragment extends MediaRouteChooserDialogFragment {
    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(
            Context context, Bundle savedInstanceState) {
        return new MediaRouteChooserDialog(context);
    }
}
