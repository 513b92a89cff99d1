// Stand-in for Google Cast's Remote Display com.google.android.gms.cast.CastRemoteDisplayLocalService. The stand-in
// cast device is a presentation display of the host (DisplayManager): startService starts the app's subclass as a
// service; once created it is getInstance(), and it is handed the display through onCreatePresentation.
// stopService ends the session. No notification is shown.
package com.google.android.gms.cast;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Display;

import com.google.android.gms.common.api.Status;

public abstract class CastRemoteDisplayLocalService extends Service {
    /** Status code reported when the host has no display for the cast device. */
    private static final int STATUS_NO_DISPLAY = 2201;

    private static CastRemoteDisplayLocalService instance;
    private static CastDevice pendingDevice;
    private static Callbacks pendingCallbacks;

    private Callbacks callbacks;
    private int displayId = -1;

    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int id) {
        }

        @Override
        public void onDisplayRemoved(int id) {
            if (id == displayId) {
                stopService();
            }
        }

        @Override
        public void onDisplayChanged(int id) {
        }
    };

    public interface Callbacks {
        void onServiceCreated(CastRemoteDisplayLocalService service);

        void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service);

        void onRemoteDisplaySessionError(Status errorReason);

        void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service);
    }

    public static class NotificationSettings {
        private PendingIntent notificationPendingIntent;

        public static final class Builder {
            private final NotificationSettings settings = new NotificationSettings();

            public Builder setNotificationPendingIntent(PendingIntent pendingIntent) {
                settings.notificationPendingIntent = pendingIntent;
                return this;
            }

            public NotificationSettings build() {
                return settings;
            }
        }
    }

    /**
     * The applicationId is ignored and no receiver application is launched anywhere; the
     * presentation goes to a local display of the host instead of a remote display on a cast
     * device.
     */
    public static void startService(Context activityContext, Class<? extends CastRemoteDisplayLocalService> serviceClass,
                                    String applicationId, CastDevice castDevice,
                                    NotificationSettings notificationSettings, Callbacks callbacks) {
        pendingDevice = castDevice;
        pendingCallbacks = callbacks;
        activityContext.startService(new Intent(activityContext, serviceClass));
    }

    public static void stopService() {
        CastRemoteDisplayLocalService service = instance;
        if (service != null) {
            service.endSession();
            service.stopSelf();
        }
    }

    public static CastRemoteDisplayLocalService getInstance() {
        return instance;
    }

    public abstract void onCreatePresentation(Display display);

    public abstract void onDismissPresentation();

    @Override
    public void onCreate() {
        super.onCreate();
        callbacks = pendingCallbacks;
        CastDevice device = pendingDevice;
        pendingCallbacks = null;
        pendingDevice = null;
        instance = this;
        if (callbacks != null) {
            callbacks.onServiceCreated(this);
        }
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        Display display = findDisplay(displayManager, device);
        if (display == null) {
            instance = null;
            if (callbacks != null) {
                callbacks.onRemoteDisplaySessionError(new Status(STATUS_NO_DISPLAY, "No display for " + device));
            }
            stopSelf();
            return;
        }
        displayId = display.getDisplayId();
        displayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
        onCreatePresentation(display);
        if (callbacks != null) {
            callbacks.onRemoteDisplaySessionStarted(this);
        }
    }

    /** The device's own display if the host has it, else the first presentation display, else any second display. */
    private static Display findDisplay(DisplayManager displayManager, CastDevice device) {
        Display found = null;
        for (Display display : displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)) {
            if (device != null && display.getDisplayId() == device.displayId) {
                return display;
            }
            if (found == null) {
                found = display;
            }
        }
        for (Display display : displayManager.getDisplays()) {
            if (device != null && display.getDisplayId() == device.displayId) {
                return display;
            }
            if (found == null && display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                found = display;
            }
        }
        return found;
    }

    private void endSession() {
        if (instance != this) {
            return;
        }
        instance = null;
        ((DisplayManager) getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);
        onDismissPresentation();
        if (callbacks != null) {
            callbacks.onRemoteDisplaySessionEnded(this);
        }
    }

    /**
     * Unlike Google Cast's service, this one is never moved to the foreground, so the system may
     * stop it like any background service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        endSession();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
