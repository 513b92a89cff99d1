/*
 * Stand-in for com.vodyasov.amr.UserAgent (the audio stream metadata retriever library, which no
 * registry serves): the User-Agent the metadata request is sent with.
 */
package com.vodyasov.amr;

public enum UserAgent {
    WINDOWS_MEDIA_PLAYER("Windows-Media-Player/12.0");

    final String value;

    UserAgent(String value) {
        this.value = value;
    }
}
