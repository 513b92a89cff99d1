/*
 * Stand-in for MyID3's ID3WriteException (org.cmc.music, the MyID3 tag library, which no registry
 * serves): thrown by MyID3.update when the tags can't be written.
 */
package org.cmc.music.common;

public class ID3WriteException extends Exception {
    public ID3WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
