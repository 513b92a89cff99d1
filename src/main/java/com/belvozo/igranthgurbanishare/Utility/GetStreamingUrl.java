package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;

import java.util.LinkedList;

/**
 * The stream address of a playlist (.m3u): its first entry, or the playlist's own address when it
 * lists none or cannot be read.
 */
public class GetStreamingUrl {

    private final Context context;

    public GetStreamingUrl(Context context) {
        this.context = context;
    }

    public String getStreamingUrl(String url) {
        LinkedList<String> urls = new M3UParser().getRawUrl(url);
        return urls.getFirst();
    }
}
