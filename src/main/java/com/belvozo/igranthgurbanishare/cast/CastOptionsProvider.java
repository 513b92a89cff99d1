/*
 * Supplies the Google Cast framework with its options: the receiver application id is read from
 * the cast_id string resource and built into a CastOptions, and null is returned for additional
 * session providers.
 */
package com.belvozo.igranthgurbanishare.cast;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.belvozo.igranthgurbanishare.R;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    public CastOptionsProvider() {
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        Log.e("CastOptionsProvider", "CastOptionsProvider");
        String receiverApplicationId = context.getString(R.string.cast_id);
        return new CastOptions.Builder().setReceiverApplicationId(receiverApplicationId).build();
    }


    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null is returned, so no extra session providers are supplied.
        return null;
    }

}
