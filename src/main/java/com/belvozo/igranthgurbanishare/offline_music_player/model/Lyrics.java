package com.belvozo.igranthgurbanishare.offline_music_player.model;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * The lyrics of a song. Synchronized (LRC) lyrics keep their lines without the time tags, e.g.
 * "[00:12.50]First line" becomes "First line"; tag lines such as "[ar:Artist]" are dropped.
 */
public class Lyrics implements Serializable {
    private static final Pattern TIME_TAG = Pattern.compile("\\[\\d+:\\d{2}(?:[.:]\\d+)?]");
    private static final Pattern ID_TAG = Pattern.compile("^\\[[a-zA-Z]+:.*]$");

    public final Song song;
    public final String data;
    private final String text;

    private Lyrics(Song song, String data, String text) {
        this.song = song;
        this.data = data;
        this.text = text;
    }

    public static Lyrics parse(Song song, String data) {
        if (!TIME_TAG.matcher(data).find()) {
            return new Lyrics(song, data, data.trim());
        }
        StringBuilder text = new StringBuilder();
        for (String line : data.split("\\r?\\n")) {
            String trimmed = line.trim();
            if (ID_TAG.matcher(trimmed).matches()) continue;
            String plain = TIME_TAG.matcher(trimmed).replaceAll("").trim();
            if (text.length() > 0) text.append('\n');
            text.append(plain);
        }
        return new Lyrics(song, data, text.toString().trim());
    }

    public String getText() {
        return text;
    }
}
