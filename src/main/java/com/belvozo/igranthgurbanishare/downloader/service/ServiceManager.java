package com.belvozo.igranthgurbanishare.downloader.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.belvozo.punjabiradio.IDownloadService;

/**
 * The screens' client of DownloadService. Each getInstance sends the service its start intent
 * (type 7: start the download queue, or re-broadcast every known task so the calling screen can
 * rebuild its list); the first one also binds to it, and the task calls go through that binding.
 * Callers get it only while the app is in the foreground, since a background start is refused.
 */
public class ServiceManager {
    private static final String TAG = "ServiceManager";
    private static ServiceManager instance;
    private final Context context;
    private IDownloadService mService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IDownloadService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private ServiceManager(Context context) {
        this.context = context;
        context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static synchronized ServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceManager(context.getApplicationContext());
        }
        Intent intent = new Intent(instance.context, DownloadService.class);
        intent.setAction("com.example.downloader.receiver");
        intent.putExtra("type", 7);
        instance.context.startService(intent);
        return instance;
    }

    public void addTask(String url) {
        try {
            if (mService != null) {
                mService.addTask(url);
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void pauseTask(String url) {
        try {
            if (mService != null) {
                mService.pauseTask(url);
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void continueTask(String url) {
        try {
            if (mService != null) {
                mService.continueTask(url);
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void deleteTask(String url) {
        try {
            if (mService != null) {
                mService.deleteTask(url);
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Unbinds; the next getInstance binds again.
     */
    public void disConnectService() {
        synchronized (ServiceManager.class) {
            context.unbindService(connection);
            mService = null;
            instance = null;
        }
    }
}
