/*
 * Builds and posts the radio playback notification each time update() is called, using Constant
 * for the station title, the artist text, the playing state and the artwork source. A source
 * containing "http" is downloaded with Picasso, and the anonymous target assembles the
 * notification with previous, play/pause, next and close broadcasts. Other sources go through a
 * Glide palette request to PlayingNotificationImpl24RadioTarget, which is also given the playing
 * state. The inherited stopped flag is cleared at the start of update(), so a stop that arrives
 * before an image callback makes that callback skip posting.
 */
package com.belvozo.igranthgurbanishare.Notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.palette.ImageGlideRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PlayingNotificationImpl24Radio extends PlayingNotification_Radio {


    String image = "";
    String TAG = "PlayingNotificationImpl24";
    // Picasso keeps only a weak reference to its target, so the current one is held here.
    private Target picassoTarget;

    @Override
    public synchronized void update() {
        // Reset here; a stop after this point but before the image callback fires leaves it set,
        // and the callback then returns without posting.
        stopped = false;
        Log.e("Checking", "In Notification");


        final String albumName = Constant.CAT_NAME;
        final String artistName = Constant.ARTIST_NAME;
        boolean isPlaying = Constant.IS_PLAYING;

        // The content text is the artist name alone, with no album suffix.
        final String text = artistName;
        Log.e(TAG, "Text Is=== " + text);

        final int playButtonResId = isPlaying ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp;

        Intent action = new Intent(service, HomeActivity.class);
        action.putExtra("from", "player");
        // A tap opens HomeActivity with from=player. FLAG_UPDATE_CURRENT refreshes the extras of
        // any existing matching PendingIntent.
        final PendingIntent clickIntent = PendingIntent.getActivity(service, 0, action, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The offline player supplies its artwork source through STREAMING_URL; otherwise
        // IMAGE_URL is used.
        if (Constant.FROM.equalsIgnoreCase("offline_player")) {
            image = Constant.STREAMING_URL;
        } else {
            image = Constant.IMAGE_URL;
        }
        Log.e(TAG, "Image Url=== " + image);

        final int bigNotificationImageSize = service.getResources().getDimensionPixelSize(R.dimen.notification_big_image_size);


        // The test is a plain substring match, so any source containing "http" uses Picasso and
        // every other string goes to Glide.
        if (image.contains("http")) {
            Picasso.with(service)
                    .load(image)
                    .into(picassoTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // Picasso gives no palette, so the colour in this path is always 0.
                            update(bitmap, 0);
                        }

                        @Override
                        public void onBitmapFailed(Drawable drawable) {
                            // On a failed download, default art is used and the notification is
                            // still posted.
                            update(null, 0);
                        }

                        @Override
                        public void onPrepareLoad(Drawable drawable) {

                        }

                        void update(Bitmap bitmap, int bgColor) {
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(service.getResources(),
                                        R.drawable.default_album_art);
                            }


                            // The action strings differ, so the PendingIntents stay separate
                            // despite all of them sharing request code 0.
                            Intent notifyPlaypause = new Intent(HomeActivity.RECIEVER_NOTI_PLAYPAUSE);
                            Intent notifyNextPrevious = new Intent(HomeActivity.RECIEVER_NEXT_PREVIOUS) ;
                            Intent notifyPrevious = new Intent(HomeActivity.RECIEVER_PREVIOUS);
                            Intent close = new Intent(HomeActivity.RECIEVEY_CLOSE);


                            final NotificationCompat.Action playPauseAction = new NotificationCompat.Action(playButtonResId,
                                    service.getString(R.string.action_play_pause),
                                    retreiveAction(notifyPlaypause));
                            final NotificationCompat.Action previousAction = new NotificationCompat.Action( R.drawable.ic_skip_previous_white_24dp ,
                                    service.getString(R.string.action_previous),
                                    retreiveAction(notifyPrevious));
                            final NotificationCompat.Action nextAction = new NotificationCompat.Action(R.drawable.ic_skip_next_white_24dp,
                                    service.getString(R.string.action_next),
                                    retreiveAction(notifyNextPrevious));
                            final NotificationCompat.Action closeAction = new NotificationCompat.Action(R.drawable.ic_close_24dp,
                                    service.getString(R.string.action_cancel),
                                    retreiveAction(close));

                            // This path always passes false to setOngoing and uses setWhen(0),
                            // whereas the Glide target makes the notification ongoing from the
                            // playing state.
                            final NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "one")
                                    .setSmallIcon(R.drawable.ic_notification)
                                    .setLargeIcon(bitmap)
                                    .setContentIntent(clickIntent)
                                    .setContentTitle(Constant.RADIO_STATION_NAME)
                                    .setContentText(text)
                                    .setOngoing(false)
                                    .setWhen(0)
                                    .addAction(previousAction)
                                    .addAction(playPauseAction)
                                    .addAction(nextAction)
                                    .addAction(closeAction);
                            // Indices 0 to 2 refer to the first three addAction calls: previous,
                            // play/pause and next.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                                        .setMediaSession(service.getMediaSession().getSessionToken())
                                        .setShowActionsInCompactView(0, 1, 2))
                                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                                // Only up to API 26 is the colour set, and here it is 0, which is
                                // transparent.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
                                    builder.setColor(bgColor);
                            }

                            if (stopped)
                                return; // notification has been stopped before loading was finished
                            updateNotifyModeAndPostNotification(builder.build());
                        }
                    });
        } else {
            // Glide's into has to run on the main thread. isPlaying is passed along so the target
            // can decide whether the notification is ongoing.
            service.runOnUiThread(() -> {
                PlayingNotificationImpl24RadioTarget playingNotificationImpl24RadioTarget =
                        ImageGlideRequest.Builder.from(Glide.with(service), image)
                                .checkIgnoreMediaStore(service).generatePalette(service).build()
                                .into(new PlayingNotificationImpl24RadioTarget(this,
                                        bigNotificationImageSize, bigNotificationImageSize,
                                        playButtonResId, clickIntent, text,
                                        isPlaying));
            });

        }
    }


    /**
     * Returns an immutable broadcast PendingIntent with request code 0, and an existing match is
     * reused as is. PlayingNotificationImpl24RadioTarget calls this for its actions.
     */
    final PendingIntent retreiveAction(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getBroadcast(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    }

}
