// Stand-in for Google Cast's com.google.android.gms.cast.framework.OptionsProvider: the app's class named in the
// manifest meta-data OPTIONS_PROVIDER_CLASS_NAME, read by CastContext.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
