package com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover;

/**
 * A Glide model: the picture embedded in an audio file (AudioFileCoverLoader reads it).
 */
public class AudioFileCover {
    public final String filePath;

    public AudioFileCover(String filePath) {
        this.filePath = filePath;
    }
}
