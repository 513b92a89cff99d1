/*
 * Turns a playlist address into stream URLs. It opens a URLConnection, reads the response line by
 * line and keeps the text from the first "http" in each line, then appends the connection's URL at
 * the end. If no connection can be created, the list holds only the input string.
 */
package com.belvozo.igranthgurbanishare.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class M3UParser {

    public LinkedList<String> getRawUrl(String urlString) {

        LinkedList<String> rawUrls = new LinkedList<>();

        try {
            URLConnection conn = getConnection(urlString);
            // A malformed URL also lands in the catch below, since MalformedURLException is an
            // IOException.
            rawUrls = getRawUrl(conn);
        } catch (IOException ex) {
            // Fall back to the given URL itself when no connection can be opened
            rawUrls.add(urlString);
        }

        return rawUrls;
    }

    public LinkedList<String> getRawUrl(URLConnection conn) {

        LinkedList<String> rawUrls = new LinkedList<>();
        String line;
        BufferedReader br = null;

        // Read failures are swallowed; any URLs collected before the failure are kept.
        try {
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = br.readLine()) != null) {
                String rawUrl = parseLine(line);
                if (rawUrl != null && !rawUrl.equals(""))
                    rawUrls.add(rawUrl);
            }
        } catch (MalformedURLException e) {

        } catch (IOException ex) {

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

        // The connection's own URL is always appended as the last entry
        rawUrls.add(conn.getURL().toString());
        return rawUrls;

    }

    private String parseLine(String line) {
        if (line == null)
            return null;
        line = line.trim();
        if (line.indexOf("http") >= 0)
            return line.substring(line.indexOf("http"));
        return "";
    }

    private URLConnection getConnection(String urlString) throws MalformedURLException, IOException {
        URL url = new URL(urlString);
        return url.openConnection();
    }

}
