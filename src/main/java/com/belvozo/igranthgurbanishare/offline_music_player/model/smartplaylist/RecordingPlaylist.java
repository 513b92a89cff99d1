/*
 * Lists the files of the recording folder as songs, newest modified first.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.io.File;
import java.util.ArrayList;

/**
 * The radio recordings: the files of the app's recording folder, newest first.
 */
public class RecordingPlaylist extends Playlist {
    public RecordingPlaylist(Context context) {
        super(-2, "Recordings");
    }

    @Override
    public ArrayList<Song> getSongs(Context context) {
        // The folder is Constant.RECORDING_PATH under StorageUtils.getRoot(context); when it does
        // not exist, listFiles yields null and the list is empty.
        return SongLoader.getSongsOfFolder(context, new File(StorageUtils.getRoot(context), Constant.RECORDING_PATH));
    }
}
