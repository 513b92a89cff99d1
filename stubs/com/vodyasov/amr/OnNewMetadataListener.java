/*
 * Stand-in for com.vodyasov.amr.OnNewMetadataListener (the audio stream metadata retriever
 * library, which no registry serves): told, on the main thread, the stream's icy-* headers once and
 * each new StreamTitle.
 */
package com.vodyasov.amr;

import java.util.List;

public interface OnNewMetadataListener {
    void onNewHeaders(String stringUri, List<String> icyBr, List<String> icyDescription, List<String> icyGenre,
                      List<String> icyName, List<String> icyUrl);

    void onNewStreamTitle(String stringUri, String streamTitle);
}
