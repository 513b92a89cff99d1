// Stand-in for Google Cast's com.google.android.gms.cast.framework.CastContext. It reads the app's OptionsProvider
// from the manifest meta-data, and reports the cast state from the host's displays: the stand-in cast devices are
// the host's presentation displays, connected while CastRemoteDisplayLocalService runs.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final DisplayManager displayManager;
    private final CastOptions castOptions;
    private final List<CastStateListener> listeners = new ArrayList<>();
    private int castState;

    private CastContext(Context context, CastOptions castOptions) {
        this.castOptions = castOptions;
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        castState = currentCastState();
        displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
                updateCastState();
            }

            @Override
            public void onDisplayRemoved(int displayId) {
                updateCastState();
            }

            @Override
            public void onDisplayChanged(int displayId) {
                updateCastState();
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            Context appContext = context.getApplicationContext();
            String providerClass;
            try {
                ApplicationInfo info = appContext.getPackageManager()
                        .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                providerClass = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            } catch (PackageManager.NameNotFoundException e) {
                providerClass = null;
            }
            if (providerClass == null) {
                throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
            try {
                OptionsProvider provider = (OptionsProvider) Class.forName(providerClass).getDeclaredConstructor().newInstance();
                sharedInstance = new CastContext(appContext, provider.getCastOptions(appContext));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + providerClass, e);
            }
        }
        return sharedInstance;
    }

    /**
     * Package-private here, whereas Google Cast's CastContext.getCastOptions is public.
     */
    CastOptions getCastOptions() {
        return castOptions;
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * CONNECTING, which Google Cast reports while a session starts, is never returned here; the
     * state jumps between these three values.
     */
    private int currentCastState() {
        if (CastRemoteDisplayLocalService.getInstance() != null) {
            return CastState.CONNECTED;
        }
        return displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0
                ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    /**
     * This runs only on display events, so starting or stopping CastRemoteDisplayLocalService
     * alone notifies no listener, while Google Cast reports the change as the session connects or
     * ends.
     */
    private void updateCastState() {
        int state = currentCastState();
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : new ArrayList<>(listeners)) {
                listener.onCastStateChanged(state);
            }
        }
    }
}
