package com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist;

import android.content.Context;
import android.os.Environment;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders entry: its songs are the files of the app's playlist folder; the library screen
 * opens the folder browser for it instead.
 */
public class FolderPlaylist extends Playlist {
    public FolderPlaylist(Context context) {
        super(-4, "Folders");
    }

    @Override
    public ArrayList<Song> getSongs(Context context) {
        return SongLoader.getSongsOfFolder(context, new File(Environment.getExternalStorageDirectory(), Constant.PLAYLIST_PATH));
    }
}
