package com.belvozo.igranthgurbanishare.Activities;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.offline_music_player.activities.SongTagEditorActivity;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter2;
import com.belvozo.igranthgurbanishare.offline_music_player.base.MediaEntryViewHolder;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.AddToPlaylistDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.LyricsDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Lyrics;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.TagException;

/**
 * Hosts the sliding player panel, the playing queue for offline songs and recordings, and the
 * metadata panel.
 */
public class HomeActivity extends CastTestActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener
        , MyInterface {

    Common common;
    int i;
    private ImageView iv_fav;
    TextView text;
    TextView title;
    List<Model_Stations> list_station = new ArrayList<>();
    LinearLayout linearBig;
    PlayingQueueAdapter playingQueueAdapter;
    PlayingQueueAdapter2 playingQueueAdapter2;
    private Intent intentForService;
    ArrayList<Song> list_song;

    RecyclerView player_recycler_view;
    private AsyncTask updateIsFavoriteTask;

    public static SlidingUpPanelLayout slidingPanel;
    private RelativeLayout relative_Playlist;
    private ImageView imgFAvMeta;
    private Button btnLyricsMeta;
    private Lyrics lyrics;
    /**
     * Fills the metadata panel inside linearBig for the file at Constant.STREAMING_URL. Path,
     * name, header fields and art are filled only when the file exists. The ID3 read, size and
     * date lines run either way.
     */
    private void showMetadataDialog() {
        TextView txtName = (TextView) findViewById(R.id.txtNameFile);
        TextView txtArtist = (TextView) findViewById(R.id.txtArtist);
        TextView txtAlbum = (TextView) findViewById(R.id.txtAlbum);
        TextView txtGenre = (TextView) findViewById(R.id.txtGenre);
        TextView txtComment = (TextView) findViewById(R.id.txtComment);
        TextView txtDuration = (TextView) findViewById(R.id.txtDuration);
        TextView txtSize = (TextView) findViewById(R.id.txtSize);
        TextView txtPath = (TextView) findViewById(R.id.txtPath);
        TextView lastModified = (TextView) findViewById(R.id.lastModified);

        LinearLayout linearTModified = (LinearLayout) findViewById(R.id.linearModified);
        LinearLayout linearTPath = (LinearLayout) findViewById(R.id.linearPath);
        LinearLayout linearTSize = (LinearLayout) findViewById(R.id.linearSize);
        LinearLayout linearTDuration = (LinearLayout) findViewById(R.id.linearDuration);
        LinearLayout linearTComment = (LinearLayout) findViewById(R.id.linearComment);
        LinearLayout linearTGenre = (LinearLayout) findViewById(R.id.linearGenre);
        LinearLayout linearTAlbum = (LinearLayout) findViewById(R.id.linearAlbum);
        LinearLayout linearTArtist = (LinearLayout) findViewById(R.id.linearArtist);
        LinearLayout linearTName = (LinearLayout) findViewById(R.id.linearName);

        TextView txtBitrate = (TextView) findViewById(R.id.txtBitrate);
        TextView txtSample = (TextView) findViewById(R.id.txtSample);
        TextView txtFormat = (TextView) findViewById(R.id.txtFormat);
        imgFAvMeta = (ImageView) findViewById(R.id.imgFAv);

        ImageView imgPlaylistMeta = (ImageView) findViewById(R.id.imgPlaylist);
        Button imgShareMeta = (Button) findViewById(R.id.imgShareFile);
        Button btnTagEditorMeta = (Button) findViewById(R.id.btnTagEditor);
        ImageView imgSmallMeta = (ImageView) findViewById(R.id.imgMeta);
        ImageView imgBigMeta = (ImageView) findViewById(R.id.imgBigMeta);
        Button btnCloseMeta = (Button) findViewById(R.id.btnCloseMetada);
        btnLyricsMeta=(Button)findViewById(R.id.btnLyricsMeta);
        // The lyrics button shows only if lyrics is non-null at the moment this runs. Setting
        // lyrics later does not reveal it until this method runs again.
        btnLyricsMeta.setVisibility(View.INVISIBLE);
        if(lyrics!=null){
            btnLyricsMeta.setVisibility(View.VISIBLE);
        }


        linearBig.setBackgroundColor(common.statusBarColor());

        long duration = 0;
        File f = new File(Constant.STREAMING_URL);
        if (f.exists()) {
            txtPath.setText(f.getAbsolutePath() + "");
            txtName.setText(f.getName() + "");
            try {
                AudioHeader audioHeader = AudioFileIO.read(f).getAudioHeader();
                // jaudiotagger reports the track length in whole seconds, so it is scaled to
                // milliseconds. A 245 s track gives 245000.
                duration = audioHeader.getTrackLength() * 1000;

                txtDuration.setText(MusicUtil.getReadableDurationString(duration));
                txtBitrate.setText(audioHeader.getBitRate() + " kb/s");
                txtSample.setText(audioHeader.getSampleRate() + " Hz");
                txtFormat.setText(audioHeader.getFormat());
                // Both image views load the same embedded cover, and the default album art is used
                // when none can be loaded.
                Glide.with(HomeActivity.this)
                        .load(new AudioFileCover(f.getAbsolutePath()))
                        .error(R.drawable.default_album_art)
                        .into(imgSmallMeta);
                Glide.with(HomeActivity.this)
                        .load(new AudioFileCover(f.getAbsolutePath()))
                        .error(R.drawable.default_album_art)
                        .into(imgBigMeta);
            }
            catch (CannotReadException | IOException | TagException | ReadOnlyFileException
                    | InvalidAudioFrameException e) {
                // After a read failure the duration, bitrate, sample rate, format and art views
                // keep whatever they showed before.
                Log.e("HomeActivity","error while reading the song file", e);
            }

        }




        // src_set stays null on IOException. In that case artist, album, comment and genre keep
        // their earlier text.
        MusicMetadataSet src_set = null;
        try {
            src_set = new MyID3().read(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified();
            // retrieving the required ID3 tag values
            String artist_name = metadata.getArtist();
            String album_name = metadata.getAlbum();
            String comment_name = metadata.getComment();
            String genre_name = metadata.getGenre();
            String title_name = metadata.getSongTitle();
            Log.e("HomeActivity","Artist name== "+artist_name);
            Log.e("HomeActivity","album name== "+album_name);
            Log.e("HomeActivity","comment name== "+comment_name);
            if (genre_name != null) {
                Log.e("HomeActivity","Genre name== "+genre_name);
            }
            if (title_name != null) {
                Log.e("HomeActivity","title name== "+title_name);
            }

            if (artist_name != null) {
                txtArtist.setText(artist_name);
            }
            else{
                txtArtist.setText("Unknown");
            }
            if (album_name != null) {
                txtAlbum.setText(album_name);
            }
            else{
                txtAlbum.setText("Unknown");
            }
            if (comment_name != null) {
                txtComment.setText(comment_name);
            }
            else{
                txtComment.setText("Unknown");
            }

            // The genre shown comes from MediaMetadataRetriever. The ID3 genre above is only
            // logged.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(Constant.STREAMING_URL);
            String MetaData = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
            if (MetaData != null) {
                txtGenre.setText(MetaData);
            }
            else{
                txtGenre.setText("Unknown");
            }

        }


        // Integer division gives whole KiB. A missing file has length 0 and lastModified 0, so
        // size shows "0.0" and the date shows the epoch in local time.
        int file_size = Integer.parseInt(String.valueOf(f.length() / 1024));
        txtSize.setText((file_size / 1024) + "." + file_size);
        Date lastModDate = new Date(f.lastModified());
        // This uses the default locale and time zone. "hh" with "aaa" gives a 12-hour clock with
        // an AM/PM marker.
        SimpleDateFormat f1 = new SimpleDateFormat("dd MMM yyyy hh:mm aaa");
        String d1 = f1.format(lastModDate);
        lastModified.setText(d1 + "");

        // The listeners read list_song at Constant.CURRENT_POSITION when clicked, not when set up.
        // The list and the position must be valid at click time.
        imgPlaylistMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open a dialog that lists all the playlists
                AddToPlaylistDialog.create(list_song.get(Constant.CURRENT_POSITION)).show(getSupportFragmentManager(), "ADD_PLAYLIST");
            }
        });

        imgFAvMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MusicUtil.toggleFavorite(HomeActivity.this, list_song.get(Constant.CURRENT_POSITION));
                    updateIsFavorite(list_song.get(Constant.CURRENT_POSITION));
                } catch (Exception e) {
                }
            }
        });

        // Closing only hides the metadata panel. The listeners and loaded images stay in place.
        btnCloseMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBig.setVisibility(View.GONE);
            }
        });

        imgShareMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing a plain file path gives a Uri with no scheme.
                Uri uri = Uri.parse((new File(Constant.STREAMING_URL)).getAbsolutePath());
                common.shareAudio(uri);
            }
        });


        btnLyricsMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LyricsDialog.create(lyrics).show(getSupportFragmentManager(), "LYRICS");
            }
        });

        btnTagEditorMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the offline player the id comes straight from the queued song. Otherwise it
                // is looked up in MediaStore by path and narrowed from long to int before it is
                // passed on.
                if(Constant.FROM.equalsIgnoreCase("offline_player")){
                    Intent i=new Intent(HomeActivity.this, SongTagEditorActivity.class);
                    Log.e("HomeActivity","Song Id=== "+list_song.get(Constant.CURRENT_POSITION).id);
                    i.putExtra("extra_id",list_song.get(Constant.CURRENT_POSITION).id);
                    startActivity(i);
                }
                else{

                    Intent i = new Intent(HomeActivity.this, SongTagEditorActivity.class);
                    long songId = Common.getSongIdFromMediaStore(Constant.STREAMING_URL,HomeActivity.this);
                    Log.e("HomeActivity","Song Id=== "+songId);
                    i.putExtra("extra_id", (int) songId);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Cancelling the pending task with false does not interrupt a doInBackground that is already
     * running. It does stop that task's onPostExecute, so only the latest request sets the icon.
     */
    private void updateIsFavorite(Song song) {
        if (updateIsFavoriteTask != null) {
            updateIsFavoriteTask.cancel(false);
        }
        updateIsFavoriteTask = new AsyncTask<Song, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Song... params) {
                // The favorite lookup runs off the main thread. Only onPostExecute touches views.
                return MusicUtil.isFavorite(HomeActivity.this, params[0]);
            }

            @Override
            protected void onPostExecute(Boolean isFavorite) {
                Log.e("HomeActivity","onPost Exexecute");
                int fabImageRes;
                if (isFavorite) {
                    fabImageRes = R.drawable.ic_fav_fill;
                } else {
                    fabImageRes = R.drawable.ic_fav;
                }
                iv_fav.setImageResource(fabImageRes);
            }
        }.execute(song);
    }

    /**
     * The song path serves as streaming URL, recording path and id. The type here is "offline",
     * while PlayAnotherSong uses "offline_player".
     */
    private Model_Stations getModelFromSong(Song song) {
        Model_Stations mModelStation = new Model_Stations();
        mModelStation.setRadio_name(song.title);
        mModelStation.setStreaming_url(song.songPath);
        mModelStation.setRec_File_Path(song.songPath);
        mModelStation.setType("offline");
        mModelStation.setCat_name(song.artistName);
        mModelStation.setRadio_id(song.songPath);
        return mModelStation;
    }

    /**
     * Each call builds a new layout manager, drag-drop manager and adapter. CURRENT_POSITION must
     * be a valid index into list_station, because the title and text are read from that entry.
     */
    private void openRecPlaylist()
    {
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        player_recycler_view.setLayoutManager(layoutManager);
        Log.e("HomeActivity","Current Postition is== "+Constant.CURRENT_POSITION);
        title.setText(list_station.get(Constant.CURRENT_POSITION).getRadio_name());
        text.setText(list_station.get(Constant.CURRENT_POSITION).getCat_name());
        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        playingQueueAdapter2 =
                new PlayingQueueAdapter2(this,
                        list_station, Constant.CURRENT_POSITION);
        // The view gets the manager's wrapped adapter, not the raw one, so drag-and-drop moves
        // reach the queue adapter. attachRecyclerView comes after setAdapter.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(playingQueueAdapter2);
        player_recycler_view.setAdapter(wrappedAdapter);
        player_recycler_view.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(player_recycler_view);
        // set color of the current playing song
        MediaEntryViewHolder currentSongHolder = new MediaEntryViewHolder(findViewById(R.id.current_song));
        currentSongHolder.separator.setVisibility(View.VISIBLE);
        currentSongHolder.shortSeparator.setVisibility(View.GONE);
        currentSongHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        currentSongHolder.image.setColorFilter(R.color.md_grey_200, PorterDuff.Mode.SRC_IN);
        currentSongHolder.image.setImageResource(R.drawable.ic_volume);
        // The playing song sits in the separate current_song header, so the list scrolls to the
        // entry after it. With CURRENT_POSITION 3, row 4 is shown at the top.
        layoutManager.scrollToPositionWithOffset(Constant.CURRENT_POSITION + 1, 0);
        currentSongHolder.menu.setVisibility(View.GONE);
    }

    /**
     * This is the same setup for the offline song queue. CURRENT_POSITION must be a valid index
     * into list_song.
     */
    private void openSongsPlaylist() {
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        player_recycler_view.setLayoutManager(layoutManager);

        Log.e("HomeActivity","Current Postition is== "+Constant.CURRENT_POSITION);
        title.setText(list_song.get(Constant.CURRENT_POSITION).title);
        text.setText(list_song.get(Constant.CURRENT_POSITION).artistName);

        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        playingQueueAdapter =
                new PlayingQueueAdapter(this,
                        list_song, Constant.CURRENT_POSITION, R.layout.item_list_player, false,null);
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(playingQueueAdapter);
        player_recycler_view.setAdapter(wrappedAdapter);
        player_recycler_view.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(player_recycler_view);
        // set color of the current playing song
        MediaEntryViewHolder currentSongHolder = new MediaEntryViewHolder(findViewById(R.id.current_song));
        currentSongHolder.separator.setVisibility(View.VISIBLE);
        currentSongHolder.shortSeparator.setVisibility(View.GONE);
        currentSongHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        currentSongHolder.image.setColorFilter(R.color.md_grey_200, PorterDuff.Mode.SRC_IN);
        currentSongHolder.image.setImageResource(R.drawable.ic_volume);
        layoutManager.scrollToPositionWithOffset(Constant.CURRENT_POSITION + 1, 0);
        currentSongHolder.menu.setOnClickListener(new SongMenuHelper.OnClickSongMenu(HomeActivity.this) {
            @Override
            public Song getSong() {
                return list_song.get(Constant.CURRENT_POSITION);
            }

            @Override
            public int getMenuRes() {
                // A queue of one song gets its own menu resource.
                if (list_song.size() == 1) {
                    return R.menu.menu_item_playing_queue_song_ifsizeone;
                } else {
                    return R.menu.menu_item_playing_queue_song;
                }
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        startActivity(Intent.createChooser(MusicUtil.createShareSongFileIntent(list_song.get(Constant.CURRENT_POSITION), HomeActivity.this), null));
                        return true;
                    case R.id.action_remove_from_playing_queue:
                        removefromQueue(Constant.CURRENT_POSITION);
                        return true;
                }
                return super.onMenuItemClick(item);
            }
        });
    }
    /**
     * Moves the song at position so it plays right after the current one. For [A,B,C,D] with
     * current 1 and position 3, D is removed and reinserted at 2, giving [A,B,D,C]. The removal
     * happens before the insert, so indexes after position shift down first.
     */
    public void playNext(Song song, int position) {
        if (song != null) {


            // When the current song is last there is no slot after it, so the song goes to the
            // front and the queue wraps. A null song skips the reordering but still rebuilds the
            // queue view.
            if (Constant.CURRENT_POSITION == list_song.size() - 1) {
                list_song.remove(position);
                list_song.add(0, song);
            } else {
                list_song.remove(position);
                list_song.add(Constant.CURRENT_POSITION + 1, song);
            }



        }

        openSongsPlaylist();

    }

    /**
     * Index -1 is ignored. Removing the only song stops playback, hides the playlist and collapses
     * the panel. Removing the playing song starts another one. Removing any other song only
     * updates the list.
     */
    public void removefromQueue(int index)
    {
        if(index != -1) {
            if (list_song.size() == 1) {
                list_song.remove(index);
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    sendBroadcast(intentForService);
                }
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                }
                relative_Playlist.setVisibility(View.GONE);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                Constant.IS_PLAYING = false;
                SetPlayPause();

            } else if (index == Constant.CURRENT_POSITION) {
                Log.e("HomeActivity","Index is equal to Current position");
                if (index == list_song.size() - 1) {
                    // This reset has to happen before the removal so the get() that follows stays
                    // in range. For [A,B,C] with position 2 removed, the list becomes [A,B] and A
                    // at 0 is played.
                    Constant.CURRENT_POSITION = 0;
                }
                Log.e("HomeActivity","Index id not -1");
                // When the removed song was not last, CURRENT_POSITION is left as is and now
                // points at the following song. For [A,B,C] with 1 removed, the list becomes [A,C]
                // and C is played.
                list_song.remove(index);
                PlayAnotherSong(list_song.get(Constant.CURRENT_POSITION));
                playingQueueAdapter.notifyDataSetChanged();
            } else {
                list_song.remove(index);
                playingQueueAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This mirrors removefromQueue for the recording queue, using list_station, PlayAnotherRecord
     * and playingQueueAdapter2.
     */
    public void removefromQueueREc(int index)
    {
        if(index != -1) {
            if (list_station.size() == 1) {
                list_station.remove(index);
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    sendBroadcast(intentForService);
                }
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                }
                relative_Playlist.setVisibility(View.GONE);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                Constant.IS_PLAYING = false;
                SetPlayPause();

            } else if (index == Constant.CURRENT_POSITION) {
                Log.e("HomeActivity","Index is equal to Current position");
                if (index == list_station.size() - 1) {
                    Constant.CURRENT_POSITION = 0;
                }
                Log.e("HomeActivity","Index id not -1");
                list_station.remove(index);
                PlayAnotherRecord(list_station.get(Constant.CURRENT_POSITION));
                playingQueueAdapter2.notifyDataSetChanged();
            } else {
                list_station.remove(index);
                playingQueueAdapter2.notifyDataSetChanged();
            }
        }
    }
    /**
     * MyInterface callback. It hides the playlist and collapses the sliding panel without touching
     * playback.
     */
    @Override
    public void CollaspePlayer() {
        relative_Playlist.setVisibility(View.GONE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

    }

    /**
     * Stops whatever is playing, then restarts the service with a model built from this song.
     */
    private void PlayAnotherSong(Song song)
    {
        if (Constant.IS_PLAYING) {
            intentForService.putExtra("activityMessage", 24);
            sendBroadcast(intentForService);
        }
        if (RadiophonyService.exoPlayer != null) {
            RadiophonyService.exoPlayer.stop();
            stopService(new Intent(HomeActivity.this, RadiophonyService.class));
        }

        Model_Stations temporary_modal = new Model_Stations();
        temporary_modal.setRadio_name(song.title);
        temporary_modal.setStreaming_url(song.songPath);
        temporary_modal.setRec_File_Path(song.songPath);
        temporary_modal.setCat_name(song.artistName);
        temporary_modal.setRadio_id(song.songPath);
        // This type matches the "offline_player" value that the tag editor button checks in
        // Constant.FROM.
        temporary_modal.setType("offline_player");

        // These globals are set before the service is initialized. The metadata panel and tag
        // editor read STREAMING_URL and FROM, so they follow the new song.
        Constant.IS_PLAYING=true;
        Constant.STREAMING_URL=temporary_modal.getStreaming_url();
        Constant.IMAGE_URL=song.data;
        Log.e("Offline","Radio Image is=== "+Constant.IMAGE_URL);
        Constant.RADIO_STATION_NAME=temporary_modal.getRadio_name();
        Constant.IS_RECORDING=false;
        Constant.FROM="offline_player";

        Constant.ARTIST_NAME=song.artistName;

        // The song list handed on holds only this one song.
        ArrayList<Song> songList = new ArrayList<>();
        songList.add(song);

        SetSongList(songList);
        RadiophonyService.initialize(HomeActivity.this,temporary_modal, 1);
        startService(new Intent(HomeActivity.this, RadiophonyService.class));
        SetPlayPause();
        StartHandler();
        // The flag is set only after the handler has been started.
        Constant.IS_HANDLER_ACTIVE=true;

    }

}
