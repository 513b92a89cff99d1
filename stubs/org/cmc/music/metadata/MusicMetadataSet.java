/*
 * Stand-in for MyID3's MusicMetadataSet (org.cmc.music, which no registry serves): the tags MyID3
 * read from one file.
 */
package org.cmc.music.metadata;

public class MusicMetadataSet {
    private final MusicMetadata simplified;

    public MusicMetadataSet(MusicMetadata simplified) {
        this.simplified = simplified;
    }

    public IMusicMetadata getSimplified() {
        return simplified;
    }
}
