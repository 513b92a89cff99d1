// Stand-in for Google Cast's com.google.android.gms.cast.framework.CastState: the states CastContext reports.
package com.google.android.gms.cast.framework;

public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTED = 4;
}
