/*
 * Delivers the cached result when loading starts and loads in the background only when nothing is
 * cached; reset drops the cache so the next start loads afresh.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.misc;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * An AsyncTaskLoader that keeps its last result and delivers it again instead of reloading.
 */
public abstract class WrappedAsyncTaskLoader<D> extends AsyncTaskLoader<D> {
    private D data;

    public WrappedAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        // A result arriving after reset is dropped, so it neither refills the cache nor reaches
        // the caller.
        if (!isReset()) {
            this.data = data;
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if (data != null) {
            deliverResult(data);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        super.onStopLoading();
        // A cancelled load runs again on the next start, because nothing was cached.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        data = null;
    }
}
