/*
 * Stand-in for MyID3's ImageData (org.cmc.music, which no registry serves): a picture to embed in
 * the tags. An empty mime type is taken from the image bytes (JPEG or PNG).
 */
package org.cmc.music.metadata;

public class ImageData {
    public final byte[] imageData;
    public final String mimeType;
    public final String description;
    public final int pictureType;

    public ImageData(byte[] imageData, String mimeType, String description, int pictureType) {
        this.imageData = imageData;
        this.mimeType = !mimeType.isEmpty() ? mimeType
                : imageData.length > 1 && imageData[0] == (byte) 0x89 && imageData[1] == 'P' ? "image/png" : "image/jpeg";
        this.description = description;
        this.pictureType = pictureType;
    }
}
