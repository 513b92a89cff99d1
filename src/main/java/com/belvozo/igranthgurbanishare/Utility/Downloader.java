package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves what a url serves into a file (the hukamnama image and PDF, shared images). Run it off
 * the main thread; a failed request or write throws IOException.
 */
public class Downloader {

    public static void DownloadFile(String fileURL, File directory, Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fileURL).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + fileURL);
            }
            try (InputStream input = connection.getInputStream();
                 FileOutputStream output = new FileOutputStream(directory)) {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
