// Stand-in for Google Cast's com.google.android.gms.cast.CastMediaControlIntent: the media route category of the
// cast devices that can run a given receiver application.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    static final String CATEGORY_CAST = CastMediaControlIntent.class.getName() + ".CATEGORY";

    public static String categoryForCast(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return CATEGORY_CAST + "/" + applicationId;
    }
}
