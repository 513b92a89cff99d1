/*
 * Dialog factory that CastTestActivity attaches to its media-route button. It supplies both the
 * chooser fragment for picking a route and the controller fragment for a selected route, each from
 * this package's subclasses instead of the library defaults.
 */
package com.belvozo.igranthgurbanishare;

import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public class ThemeableMediaRouteDialogFactory extends MediaRouteDialogFactory {
    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new ThemeableMediaRouterChooserDialogFragment();
    }

    @Override
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new ThemeableMediaRouteControllerDialogFragment();
    }
}
