/*
 * Lists the files directly inside StorageUtils.FILE_ROOT as songs, newest modified first.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist;

import android.content.Context;

import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.io.File;
import java.util.ArrayList;

/**
 * The downloaded podcast episodes: the files of the download folder, newest first.
 */
public class DownlodingPlaylist extends Playlist {
    public DownlodingPlaylist(Context context) {
        // The negative id would make the base getSongs return an empty list, which is why getSongs
        // is overridden.
        super(-3, "Downloads");
    }

    @Override
    public ArrayList<Song> getSongs(Context context) {
        return SongLoader.getSongsOfFolder(context, new File(StorageUtils.FILE_ROOT));
    }
}
