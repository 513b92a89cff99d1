/*
 * Part of the ExoPlayer v1 stand-in (com.google.android.exoplayer, which no registry serves any
 * more): the player that Factory.newInstance gives. It hands the playing to android.media.MediaPlayer
 * (which reads the media through the sample source's data source) and tells the v1 listeners its
 * states, errors and the changes of playWhenReady, on the main thread.
 */
package com.google.android.exoplayer;

import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class MediaPlayerExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile MediaPlayer player;
    private volatile boolean prepared, playWhenReady;
    private volatile int state = STATE_IDLE, bufferedPercent;
    private volatile long pendingSeek;
    private volatile float volume = 1f;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaCodecAudioTrackRenderer... renderers) {
        // Only the first renderer is used and any others are ignored, unlike ExoPlayer v1, which
        // prepares every renderer it is given.
        final MediaCodecAudioTrackRenderer renderer = renderers[0];
        handler.post(new Runnable() {
            @Override
            public void run() {
                release();
                final MediaPlayer mp = new MediaPlayer();
                player = mp;
                mp.setAudioStreamType(renderer.streamType);
                mp.setVolume(volume, volume);
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer p) {
                        if (p != player) return;
                        prepared = true;
                        if (pendingSeek > 0) p.seekTo((int) pendingSeek);
                        pendingSeek = 0;
                        if (playWhenReady) p.start();
                        setState(STATE_READY);
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer p) {
                        if (p == player) setState(STATE_ENDED);
                    }
                });
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer p, int percent) {
                        bufferedPercent = percent;
                    }
                });
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer p, int what, int extra) {
                        if (p == player && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFERING);
                        if (p == player && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setState(STATE_READY);
                        return false;
                    }
                });
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer p, int what, int extra) {
                        if (p == player) fail(new ExoPlaybackException("MediaPlayer error " + what + ", " + extra));
                        return true;
                    }
                });
                String scheme = renderer.source.uri.getScheme();
                bufferedPercent = "http".equals(scheme) || "https".equals(scheme) ? 0 : 100;
                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        mp.setDataSource(new SourceReader(renderer.source));
                    } else {
                        mp.setDataSource(renderer.source.uri.toString()); // no MediaDataSource before Android 6
                    }
                } catch (IOException | RuntimeException e) {
                    fail(new ExoPlaybackException(e));
                    return;
                }
                setState(STATE_PREPARING);
                mp.prepareAsync();
            }
        });
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        handler.post(new Runnable() {
            @Override
            public void run() {
                MediaPlayer p = player;
                if (prepared && playWhenReady && state != STATE_ENDED) p.start();
                if (prepared && !playWhenReady && p.isPlaying()) p.pause();
                for (Listener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
                for (Listener listener : listeners) listener.onPlayWhenReadyCommitted();
            }
        });
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(final long positionMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!prepared) {
                    pendingSeek = positionMs;
                    return;
                }
                player.seekTo((int) positionMs);
                if (state == STATE_ENDED) {
                    if (playWhenReady) player.start();
                    setState(STATE_READY);
                }
            }
        });
    }

    @Override
    public void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                release();
                setState(STATE_IDLE);
            }
        });
    }

    @Override
    public long getDuration() {
        MediaPlayer p = player;
        try {
            int duration = prepared && p != null ? p.getDuration() : 0;
            return duration > 0 ? duration : UNKNOWN_TIME;
        } catch (IllegalStateException e) {
            return UNKNOWN_TIME;
        }
    }

    @Override
    public long getCurrentPosition() {
        MediaPlayer p = player;
        try {
            return prepared && p != null ? p.getCurrentPosition() : pendingSeek;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getBufferedPosition() {
        long duration = getDuration();
        // The buffered position is estimated from MediaPlayer's buffering percentage, and a source
        // that is not http or https counts as fully buffered. ExoPlayer v1 instead reports the
        // position up to which its renderers have actually buffered.
        return duration == UNKNOWN_TIME ? UNKNOWN_TIME : Math.max(getCurrentPosition(), duration * bufferedPercent / 100);
    }

    @Override
    public void sendMessage(MediaCodecAudioTrackRenderer target, int messageType, Object message) {
        // The target is ignored and every message type except MSG_SET_VOLUME is dropped, unlike
        // ExoPlayer v1, which passes each message to the target component.
        if (messageType != MediaCodecAudioTrackRenderer.MSG_SET_VOLUME) return;
        volume = (Float) message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) player.setVolume(volume, volume);
            }
        });
    }

    private void setState(int newState) {
        if (newState == state) return;
        state = newState;
        for (Listener listener : listeners) listener.onPlayerStateChanged(playWhenReady, newState);
    }

    private void fail(ExoPlaybackException error) {
        release();
        state = STATE_IDLE;
        for (Listener listener : listeners) listener.onPlayerError(error);
    }

    @Override
    public void release() {
        MediaPlayer p = player;
        player = null;
        prepared = false;
        if (p != null) p.release();
    }

    /** MediaPlayer's reads, served from the sample source's data source (reopened where it seeks). */
    private static final class SourceReader extends MediaDataSource {
        private final ExtractorSampleSource source;
        private long position = -1, size = C.LENGTH_UNBOUNDED;

        SourceReader(ExtractorSampleSource source) {
            this.source = source;
        }

        @Override
        public synchronized int readAt(long at, byte[] buffer, int offset, int length) throws IOException {
            if (at != position) openAt(at);
            if (length == 0) return 0;
            int n = source.dataSource.read(buffer, offset, length);
            if (n == C.RESULT_END_OF_INPUT) return -1;
            position += n;
            return n;
        }

        @Override
        public synchronized long getSize() throws IOException {
            if (position < 0) openAt(0);
            return size;
        }

        @Override
        public synchronized void close() throws IOException {
            if (position >= 0) source.dataSource.close();
            position = -1;
        }

        private void openAt(long at) throws IOException {
            if (position >= 0) source.dataSource.close();
            position = -1;
            long length = source.dataSource.open(new DataSpec(source.uri, at, C.LENGTH_UNBOUNDED));
            if (length != C.LENGTH_UNBOUNDED) size = at + length;
            position = at;
        }
    }
}
