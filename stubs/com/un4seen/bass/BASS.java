/*
 * Stand-in for BASS (com.un4seen.bass.BASS, the Java face of the BASS native audio library, which
 * no registry serves), with the members the app calls. The sound device is the host and is not
 * rebuilt: a channel "plays" by its own clock, which runs while the channel is played and output is
 * not paused, and never runs past the audio received. All the rest is computed from the real input:
 * BASS_StreamCreateURL fetches the stream over HTTP (asking for ICY metadata), hands the response
 * headers and then the audio bytes to the DOWNLOADPROC, cuts the ICY metadata blocks out (the last
 * one is the META tag, and a new one fires the BASS_SYNC_META syncs) and counts the MP3 or ADTS AAC
 * frames to learn the format and how much audio has come; BASS_StreamCreateFile reads a local file
 * the same way. Positions and lengths are in bytes of 16-bit sample data, as in BASS.
 */
package com.un4seen.bass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BASS {
    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_CONFIG_NET_PREBUF = 1;
    public static final int BASS_CONFIG_NET_PLAYLIST = 2;
    public static final int BASS_STREAM_AUTOFREE = 1;
    public static final int BASS_STREAM_STATUS = 2;
    public static final int BASS_FILEPOS_END = 1;
    public static final int BASS_FILEPOS_CONNECTED = 2;
    public static final int BASS_FILEPOS_BUFFERING = 3;
    public static final int BASS_TAG_OGG = 1;
    public static final int BASS_TAG_HTTP = 2;
    public static final int BASS_TAG_ICY = 3;
    public static final int BASS_TAG_META = 4;
    public static final int BASS_SYNC_END = 1;
    public static final int BASS_SYNC_META = 2;
    public static final int BASS_SYNC_OGG_CHANGE = 3;
    public static final int BASS_CTYPE_STREAM_AAC = 1;
    private static final int CTYPE_STREAM_MP3 = 2;

    // error codes (BASS_ErrorGetCode; 5, 7, 27, 37 as BassService checks them) and channel states (BASS_ChannelIsActive; 1 = playing, as HomeActivity checks it)
    private static final int OK = 0, ERROR_FILEOPEN = 1, ERROR_HANDLE = 5, ERROR_POSITION = 7, ERROR_INIT = 2,
            ERROR_NOTFILE = 27, ERROR_NOTAVAIL = 37, ERROR_FILEFORM = 3;
    private static final int ACTIVE_STOPPED = 0, ACTIVE_PLAYING = 1, ACTIVE_STALLED = 2, ACTIVE_PAUSED = 3;

    public interface SYNCPROC {
        void SYNCPROC(int handle, int channel, int data, Object user);
    }

    public interface DOWNLOADPROC {
        void DOWNLOADPROC(ByteBuffer buffer, int length, Object user);
    }

    /**
     * Only ctype is present, where BASS's BASS_CHANNELINFO also carries the sample rate, channel
     * count, flags and more.
     */
    public static class BASS_CHANNELINFO {
        public int ctype;
    }

    private static final ThreadLocal<Integer> error = ThreadLocal.withInitial(() -> OK);
    private static final Map<Integer, Stream> streams = new HashMap<>();
    private static final Map<Integer, Integer> config = new HashMap<>();
    private static boolean initialized, outputPaused;
    private static int lastHandle, defaultFreq = 44100;
    private static Thread clock;

    /**
     * Device and flags are ignored, no output device is opened and a repeated call still succeeds,
     * whereas BASS fails a second BASS_Init of the same device with an already-initialised error.
     */
    public static boolean BASS_Init(int device, int freq, int flags) {
        synchronized (BASS.class) {
            initialized = true;
            outputPaused = false;
            defaultFreq = freq;
        }
        return ok(true);
    }

    public static boolean BASS_Free() {
        List<Stream> all;
        synchronized (BASS.class) {
            all = new ArrayList<>(streams.values());
            initialized = false;
        }
        for (Stream s : all) BASS_StreamFree(s.handle);
        return ok(true);
    }

    /**
     * Nothing is loaded and the fixed value 1 comes back even for a file that does not exist,
     * whereas BASS returns 0 with an error code for a plugin it cannot load.
     */
    public static int BASS_PluginLoad(String file, int flags) {
        // the AAC plugin: ADTS AAC frames are recognised without it
        return ok(1);
    }

    /**
     * The value is stored but nothing in this class reads it back, so prebuffer and playlist
     * options change no behaviour here, unlike BASS, which applies them to streams created
     * afterwards.
     */
    public static boolean BASS_SetConfig(int option, int value) {
        synchronized (BASS.class) {
            config.put(option, value);
        }
        return ok(true);
    }

    public static int BASS_ErrorGetCode() {
        return error.get();
    }

    public static boolean BASS_Pause() {
        synchronized (BASS.class) {
            outputPaused = true;
        }
        return ok(true);
    }

    public static boolean BASS_Start() {
        synchronized (BASS.class) {
            outputPaused = false;
        }
        return ok(true);
    }

    /** Connects and returns once the first audio frame has come (0 with the error code otherwise). */
    public static int BASS_StreamCreateURL(String url, int offset, int flags, DOWNLOADPROC proc, Object user) {
        if (!initialized) return fail(ERROR_INIT, 0);
        HttpURLConnection connection;
        InputStream in;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Icy-MetaData", "1");
            connection.setRequestProperty("User-Agent", "BASS/2.4");
            connection.setConnectTimeout(5000);
            if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
            if (connection.getResponseCode() >= 400) return fail(ERROR_FILEOPEN, 0);
            in = connection.getInputStream();
        } catch (IOException e) {
            return fail(ERROR_FILEOPEN, 0);
        }
        Stream s = new Stream(flags);
        List<String> headers = new ArrayList<>();
        StringBuilder raw = new StringBuilder();
        for (int i = 0; connection.getHeaderField(i) != null; i++) {
            String key = connection.getHeaderFieldKey(i);
            headers.add(key == null ? connection.getHeaderField(i) : key + ": " + connection.getHeaderField(i));
            raw.append(headers.get(i)).append('\0');
        }
        s.httpTags = headers.toArray(new String[0]);
        s.fileSize = connection.getContentLengthLong();
        String metaint = connection.getHeaderField("icy-metaint");
        int interval = metaint == null ? 0 : Integer.parseInt(metaint.trim());
        add(s);
        if ((flags & BASS_STREAM_STATUS) != 0 && proc != null) {
            proc.DOWNLOADPROC(ByteBuffer.wrap((raw + "\0").getBytes(StandardCharsets.ISO_8859_1)), 0, user);
        }
        s.connection = connection;
        s.connected = true;
        Thread download = new Thread(() -> s.download(in, interval, proc, user), "BASS download " + s.handle);
        download.setDaemon(true);
        download.start();
        try {
            s.formatKnown.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (s.frames.freq == 0) {
            BASS_StreamFree(s.handle);
            return fail(ERROR_FILEFORM, 0);
        }
        return ok(s.handle);
    }

    /**
     * Only MPEG layer II/III and ADTS AAC frames are recognised, so a WAV or Ogg Vorbis file fails
     * with the file-format code, whereas BASS opens those formats itself.
     */
    public static int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        if (!initialized) return fail(ERROR_INIT, 0);
        byte[] data;
        try {
            data = Files.readAllBytes(new File(file).toPath());
        } catch (IOException e) {
            return fail(ERROR_FILEOPEN, 0);
        }
        Stream s = new Stream(flags);
        int from = (int) Math.min(offset, data.length);
        int count = length > 0 ? (int) Math.min(length, data.length - from) : data.length - from;
        s.frames.add(data, from, count);
        if (s.frames.freq == 0) return fail(ERROR_FILEFORM, 0);
        s.fileSize = s.downloaded = count;
        add(s);
        return ok(s.handle);
    }

    public static boolean BASS_StreamFree(int handle) {
        Stream s;
        synchronized (BASS.class) {
            s = streams.remove(handle);
        }
        if (s == null) return fail(ERROR_HANDLE, false);
        s.connected = false;
        if (s.connection != null) s.connection.disconnect();
        return ok(true);
    }

    public static long BASS_StreamGetFilePosition(int handle, int mode) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, -1L);
        synchronized (BASS.class) {
            long bufferSize = s.fileSize >= 0 ? s.fileSize : 5 * s.bytesPerSecond();
            switch (mode) {
                case BASS_FILEPOS_END:
                    return ok(bufferSize);
                case BASS_FILEPOS_CONNECTED:
                    return ok(s.connected ? 1L : 0L);
                case BASS_FILEPOS_BUFFERING:
                    long played = s.frames.samples == 0 ? 0 : (long) (s.playedSamples * s.frames.bytes / s.frames.samples);
                    return ok(Math.max(0, Math.min(bufferSize, s.downloaded - played)));
                default:
                    return fail(ERROR_NOTAVAIL, -1L);
            }
        }
    }

    public static boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, false);
        info.ctype = s.frames.ctype;
        return ok(true);
    }

    /** META: the last ICY metadata ("StreamTitle='...';"); HTTP: the response's status and header lines. */
    public static Object BASS_ChannelGetTags(int handle, int tags) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, null);
        // ICY (an "ICY 200" response) and OGG tags are never there: this stand-in fetches over HTTP
        // and reads MP3 and AAC frames only
        Object value = tags == BASS_TAG_META ? s.meta : tags == BASS_TAG_HTTP ? s.httpTags : null;
        return value == null ? fail(ERROR_NOTAVAIL, null) : ok(value);
    }

    /**
     * The param is ignored, and the only syncs ever fired are END and META, so an OGG_CHANGE sync
     * is stored but never called, whereas BASS fires it when a new Ogg logical bitstream starts.
     */
    public static int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, 0);
        synchronized (BASS.class) {
            s.syncs.add(new Object[]{type, proc, user, ++lastHandle});
            return ok(lastHandle);
        }
    }

    /**
     * No sound is decoded or sent to a device: playing only flags the channel so the shared clock
     * thread advances its position, whereas BASS actually outputs the audio.
     */
    public static boolean BASS_ChannelPlay(int handle, boolean restart) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, false);
        synchronized (BASS.class) {
            if (restart) s.playedSamples = 0;
            s.playing = true;
            s.ended = false;
            if (clock == null) {
                clock = new Thread(BASS::runClock, "BASS clock");
                clock.setDaemon(true);
                clock.start();
            }
        }
        return ok(true);
    }

    public static int BASS_ChannelIsActive(int handle) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, ACTIVE_STOPPED);
        synchronized (BASS.class) {
            if (!s.playing) return ok(ACTIVE_STOPPED);
            if (outputPaused) return ok(ACTIVE_PAUSED);
            return ok(s.connected && s.playedSamples >= s.frames.samples ? ACTIVE_STALLED : ACTIVE_PLAYING);
        }
    }

    /** The whole length, -1 while it isn't known (a live stream); estimated from the file size while downloading. */
    public static long BASS_ChannelGetLength(int handle, int mode) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, -1L);
        synchronized (BASS.class) {
            if (!s.connected) return ok(s.frames.samples * s.frames.chans * 2);
            if (s.fileSize < 0 || s.frames.bytes == 0) return fail(ERROR_NOTAVAIL, -1L);
            return ok(s.fileSize * s.frames.samples / s.frames.bytes * s.frames.chans * 2);
        }
    }

    public static long BASS_ChannelGetPosition(int handle, int mode) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, -1L);
        synchronized (BASS.class) {
            return ok((long) s.playedSamples * s.frames.chans * 2);
        }
    }

    public static boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, false);
        synchronized (BASS.class) {
            long sample = pos / (s.frames.chans * 2);
            if (s.connected && s.fileSize < 0) return fail(ERROR_NOTFILE, false);
            if (sample > s.frames.samples) return fail(s.connected ? ERROR_NOTAVAIL : ERROR_POSITION, false);
            s.playedSamples = sample;
            s.ended = false;
        }
        return ok(true);
    }

    public static double BASS_ChannelBytes2Seconds(int handle, long pos) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, -1.0);
        if (pos < 0) return fail(ERROR_POSITION, -1.0);
        return ok(pos / (2.0 * s.frames.chans * s.frames.freq));
    }

    public static long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        Stream s = get(handle);
        if (s == null) return fail(ERROR_HANDLE, -1L);
        return ok((long) (pos * s.frames.freq) * s.frames.chans * 2);
    }

    private static void add(Stream s) {
        synchronized (BASS.class) {
            s.handle = ++lastHandle;
            streams.put(s.handle, s);
        }
    }

    private static Stream get(int handle) {
        synchronized (BASS.class) {
            return streams.get(handle);
        }
    }

    private static <T> T ok(T value) {
        error.set(OK);
        return value;
    }

    private static <T> T fail(int code, T value) {
        error.set(code);
        return value;
    }

    /** Moves the played channels on with the time, up to the audio they have; fires END at the end. */
    private static void runClock() {
        long last = System.nanoTime();
        while (true) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.nanoTime();
            List<Stream> ended = new ArrayList<>();
            synchronized (BASS.class) {
                for (Stream s : streams.values()) {
                    if (!s.playing || outputPaused) continue;
                    s.playedSamples = Math.min(s.frames.samples, s.playedSamples + (now - last) * s.frames.freq / 1e9);
                    if (!s.connected && s.playedSamples >= s.frames.samples) {
                        s.playing = false;
                        s.ended = true;
                        ended.add(s);
                    }
                }
            }
            last = now;
            for (Stream s : ended) {
                s.fire(BASS_SYNC_END);
                if ((s.flags & BASS_STREAM_AUTOFREE) != 0) BASS_StreamFree(s.handle);
            }
        }
    }

    private static final class Stream {
        final int flags;
        final Frames frames = new Frames();
        final List<Object[]> syncs = new ArrayList<>(); // {type, SYNCPROC, user, sync handle}
        final CountDownLatch formatKnown = new CountDownLatch(1);
        int handle;
        HttpURLConnection connection;
        volatile boolean connected;
        boolean playing, ended;
        long fileSize = -1, downloaded;
        double playedSamples;
        String[] httpTags;
        String meta;

        Stream(int flags) {
            this.flags = flags;
        }

        long bytesPerSecond() {
            return frames.samples == 0 ? 16000 : frames.bytes * frames.freq / frames.samples;
        }

        void fire(int type) {
            List<Object[]> due = new ArrayList<>();
            synchronized (BASS.class) {
                for (Object[] sync : syncs) if ((int) sync[0] == type) due.add(sync);
            }
            for (Object[] sync : due) ((SYNCPROC) sync[1]).SYNCPROC((int) sync[3], handle, 0, sync[2]);
        }

        /** Reads the response to its end: audio to the DOWNLOADPROC and the frame count, metadata to META. */
        void download(InputStream in, int metaint, DOWNLOADPROC proc, Object user) {
            byte[] buffer = new byte[8192];
            int toMeta = metaint, metaLength = -1;
            ByteArrayOutputStream metadata = new ByteArrayOutputStream();
            try {
                for (int n; connected && (n = in.read(buffer)) > 0; ) {
                    for (int i = 0; i < n; ) {
                        if (metaint == 0 || toMeta > 0) {
                            int len = metaint == 0 ? n - i : Math.min(n - i, toMeta);
                            audio(buffer, i, len, proc, user);
                            i += len;
                            toMeta -= len;
                        } else if (metaLength < 0) {
                            metaLength = (buffer[i++] & 0xFF) * 16;
                            metadata.reset();
                        } else {
                            int len = Math.min(n - i, metaLength - metadata.size());
                            metadata.write(buffer, i, len);
                            i += len;
                        }
                        if (metaLength >= 0 && metadata.size() == metaLength) {
                            if (metaLength > 0) meta(new String(metadata.toByteArray(), StandardCharsets.UTF_8).trim());
                            metaLength = -1;
                            toMeta = metaint;
                        }
                    }
                }
            } catch (IOException e) {
                // disconnected
            } finally {
                connected = false;
                formatKnown.countDown();
                if (proc != null) proc.DOWNLOADPROC(null, 0, user);
            }
        }

        private void audio(byte[] data, int off, int len, DOWNLOADPROC proc, Object user) {
            synchronized (BASS.class) {
                frames.add(data, off, len);
                downloaded += len;
            }
            if (frames.freq != 0) formatKnown.countDown();
            if (proc != null && len > 0) proc.DOWNLOADPROC(ByteBuffer.wrap(data, off, len).slice(), len, user);
        }

        private void meta(String text) {
            synchronized (BASS.class) {
                if (text.equals(meta)) return;
                meta = text;
            }
            fire(BASS_SYNC_META);
        }
    }

    /** Counts the MP3 (MPEG 1/2/2.5 layer II/III) or ADTS AAC frames of a byte stream, skipping ID3v2 tags. */
    private static final class Frames {
        private static final int[] MPEG1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        private static final int[] MPEG1_L2 = {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
        private static final int[] MPEG2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
        private final byte[] pending = new byte[16384];
        private int have;
        private long skip;
        int freq, chans = 2, ctype, frameSamples;
        long samples, bytes;

        void add(byte[] data, int off, int len) {
            while (len > 0) {
                if (skip > 0) {
                    int n = (int) Math.min(skip, len);
                    skip -= n;
                    off += n;
                    len -= n;
                    continue;
                }
                int n = Math.min(len, pending.length - have);
                System.arraycopy(data, off, pending, have, n);
                have += n;
                off += n;
                len -= n;
                int p = 0;
                while (have - p >= 10) {
                    if (pending[p] == 'I' && pending[p + 1] == 'D' && pending[p + 2] == '3') {
                        long size = 10 + ((pending[p + 6] & 0x7F) << 21 | (pending[p + 7] & 0x7F) << 14
                                | (pending[p + 8] & 0x7F) << 7 | (pending[p + 9] & 0x7F));
                        long here = Math.min(size, have - p);
                        p += (int) here;
                        skip = size - here;
                        if (skip > 0) break;
                        continue;
                    }
                    int length = frameLength(p);
                    if (length == 0) {
                        p++;
                    } else if (have - p < length) {
                        break;
                    } else {
                        samples += frameSamples;
                        bytes += length;
                        p += length;
                    }
                }
                System.arraycopy(pending, p, pending, 0, have - p);
                have -= p;
            }
        }

        /** The length of the frame starting at p (0 if none does), taking its format if it is the first. */
        private int frameLength(int p) {
            int h = (pending[p] & 0xFF) << 24 | (pending[p + 1] & 0xFF) << 16 | (pending[p + 2] & 0xFF) << 8 | (pending[p + 3] & 0xFF);
            int rate, channels, length, type, count;
            if (h >>> 20 == 0xFFF && (h >>> 17 & 3) == 0) {
                int index = h >>> 10 & 15;
                if (index >= AAC_RATES.length) return 0;
                rate = AAC_RATES[index];
                channels = Math.max(1, h >>> 6 & 7);
                length = (h & 3) << 11 | (pending[p + 4] & 0xFF) << 3 | (pending[p + 5] & 0xFF) >>> 5;
                type = BASS_CTYPE_STREAM_AAC;
                count = 1024;
            } else {
                int version = h >>> 19 & 3, layer = h >>> 17 & 3, bitrate = h >>> 12 & 15, rateIndex = h >>> 10 & 3;
                if (h >>> 21 != 0x7FF || version == 1 || layer == 0 || layer == 3 || bitrate == 0 || bitrate == 15 || rateIndex == 3) {
                    return 0;
                }
                boolean mpeg1 = version == 3;
                int kbps = (mpeg1 ? (layer == 2 ? MPEG1_L2 : MPEG1_L3) : MPEG2)[bitrate];
                rate = new int[]{44100, 48000, 32000}[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
                channels = (h >>> 6 & 3) == 3 ? 1 : 2;
                count = layer == 1 && !mpeg1 ? 576 : 1152;
                length = count / 8 * kbps * 1000 / rate + (h >>> 9 & 1);
                type = CTYPE_STREAM_MP3;
            }
            if (length < 7 || (freq != 0 && (rate != freq || type != ctype))) return 0;
            freq = rate;
            chans = channels;
            ctype = type;
            frameSamples = count;
            return length;
        }
    }
}
