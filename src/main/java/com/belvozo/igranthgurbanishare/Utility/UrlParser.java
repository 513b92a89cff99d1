package com.belvozo.igranthgurbanishare.Utility;

import android.net.Uri;

import java.io.File;

/**
 * Makes an address the players can parse: a local path (a recording or a download) becomes a
 * file URI with its name encoded; a web address gets its spaces encoded.
 */
public class UrlParser {

    public static String getUrl(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url)).toString();
        }
        return url.replace(" ", "%20");
    }
}
