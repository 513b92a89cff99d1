package com.belvozo.igranthgurbanishare.offline_music_player.helper;

import android.os.SystemClock;

/**
 * Measures the time a song plays: start and pause may alternate; reset sets it back to zero.
 */
public class StopWatch {
    private long startTime;
    private long previousElapsedTime;
    private boolean isRunning;

    public void start() {
        synchronized (this) {
            startTime = SystemClock.elapsedRealtime();
            isRunning = true;
        }
    }

    public void pause() {
        synchronized (this) {
            if (isRunning) {
                previousElapsedTime += SystemClock.elapsedRealtime() - startTime;
                isRunning = false;
            }
        }
    }

    public void reset() {
        synchronized (this) {
            startTime = SystemClock.elapsedRealtime();
            previousElapsedTime = 0;
        }
    }

    /**
     * The milliseconds played so far.
     */
    public final long getElapsedTime() {
        synchronized (this) {
            long elapsed = previousElapsedTime;
            if (isRunning) {
                elapsed += SystemClock.elapsedRealtime() - startTime;
            }
            return elapsed;
        }
    }
}
