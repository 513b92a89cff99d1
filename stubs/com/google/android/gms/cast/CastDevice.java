// Stand-in for Google Cast's com.google.android.gms.cast.CastDevice. The stand-in cast device is a presentation
// display of the host: its id is the display's id. It travels in a media route's extras (see CastMediaRouteProviderService)
// and, as a Parcelable, in an intent's extras.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CastDevice implements Parcelable {
    static final String EXTRA_DISPLAY_ID = "com.google.android.gms.cast.EXTRA_DISPLAY_ID";
    static final String EXTRA_FRIENDLY_NAME = "com.google.android.gms.cast.EXTRA_FRIENDLY_NAME";

    final int displayId;
    final String friendlyName;

    CastDevice(int displayId, String friendlyName) {
        this.displayId = displayId;
        this.friendlyName = friendlyName;
    }

    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null || !extras.containsKey(EXTRA_DISPLAY_ID)) {
            return null;
        }
        return new CastDevice(extras.getInt(EXTRA_DISPLAY_ID), extras.getString(EXTRA_FRIENDLY_NAME));
    }

    Bundle toBundle() {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_DISPLAY_ID, displayId);
        extras.putString(EXTRA_FRIENDLY_NAME, friendlyName);
        return extras;
    }

    @Override
    public String toString() {
        return "\"" + friendlyName + "\" (" + displayId + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayId);
        dest.writeString(friendlyName);
    }

    public static final Creator<CastDevice> CREATOR = new Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel source) {
            return new CastDevice(source.readInt(), source.readString());
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };
}
