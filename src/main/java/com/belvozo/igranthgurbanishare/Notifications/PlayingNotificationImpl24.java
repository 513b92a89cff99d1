/*
 * Builds and posts the media-playback notification from shared values in Constant, reading the
 * title, text, playing state and artwork source on each update() call. A source containing "http"
 * is downloaded with Picasso, and the notification is built inside the anonymous Picasso target.
 * Any other source goes through a Glide palette request, and PlayingNotificationImpl24Target
 * builds and posts the notification instead. Both paths attach the same four broadcast actions
 * from retreiveAction, fall back to default album art when no bitmap arrives, and skip posting if
 * the inherited stopped flag was set while the image loaded.
 */
package com.belvozo.igranthgurbanishare.Notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.palette.ImageGlideRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PlayingNotificationImpl24 extends PlayingNotification {


    String image = "";
    String TAG = "PlayingNotificationImpl24";
    // Picasso keeps targets only weakly, so the pending one is held here until it is called back.
    private Target picassoTarget;

    @Override
    public synchronized void update() {
        // Cleared at the start of each update, so only a stop that arrives after this call, while
        // artwork is still loading, makes the image callbacks return without posting.
        stopped = false;
        Log.e("checking", "In notification showing");

        final String albumName = Constant.CAT_NAME;
        final String artistName = Constant.ARTIST_NAME;
        boolean isPlaying = Constant.IS_PLAYING;

        // TextUtils.isEmpty treats null and "" alike. For example, artist "Singer" with album
        // "Hymns" gives "Singer - Hymns", while an empty album gives just "Singer".
        final String text = TextUtils.isEmpty(albumName)
                ? artistName
                : artistName + " - " + albumName;

        final int playButtonResId = isPlaying ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp;

        Intent action = new Intent(service, HomeActivity.class);
        action.putExtra("from", "player");
        // Tapping the notification body opens HomeActivity with the extra from=player.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras.
        final PendingIntent clickIntent = PendingIntent.getActivity(service, 0, action, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Playback from the offline player takes its artwork source from STREAMING_URL instead of
        // IMAGE_URL, and the chosen string decides which loader runs below.
        if (Constant.FROM.equalsIgnoreCase("offline_player")) {
            image = Constant.STREAMING_URL;
        } else {
            image = Constant.IMAGE_URL;
        }
        Log.e(TAG, "Image Url=== " + image);

        // Used only as the Glide target's width and height; the Picasso request has no resize
        // step.
        final int bigNotificationImageSize = service.getResources().getDimensionPixelSize(R.dimen.notification_big_image_size);


        // Any source with "http" anywhere in it, such as an https address, takes the Picasso path;
        // everything else goes to Glide.
        if (image.contains("http")) {
            Picasso.with(service)
                    .load(image)
                    .into(picassoTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // Picasso supplies no palette, so the colour passed on in this path is
                            // always 0.
                            update(bitmap, 0);
                        }

                        @Override
                        public void onBitmapFailed(Drawable drawable) {
                            // A failed download still posts the notification, with default art, so
                            // the controls appear without artwork.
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


                            Intent notifyPlaypause = new Intent(HomeActivity.RECIEVER_NOTI_PLAYPAUSE);
                            Intent notifyNextPrevious = new Intent(HomeActivity.RECIEVER_NEXT_PREVIOUS);
                            Intent notifyPrevious = new Intent(HomeActivity.RECIEVER_PREVIOUS);
                            Intent close = new Intent(HomeActivity.RECIEVEY_CLOSE);


                            // Each broadcast carries its own action string, so the four
                            // PendingIntents stay distinct even though retreiveAction gives all of
                            // them request code 0.
                            final NotificationCompat.Action playPauseAction = new NotificationCompat.Action(playButtonResId,
                                    service.getString(R.string.action_play_pause),
                                    retreiveAction(notifyPlaypause));
                            final NotificationCompat.Action previousAction = new NotificationCompat.Action(R.drawable.ic_skip_previous_white_24dp,
                                    service.getString(R.string.action_previous),
                                    retreiveAction(notifyPrevious));
                            final NotificationCompat.Action nextAction = new NotificationCompat.Action(R.drawable.ic_skip_next_white_24dp,
                                    service.getString(R.string.action_next),
                                    retreiveAction(notifyNextPrevious));
                            final NotificationCompat.Action closeAction = new NotificationCompat.Action(R.drawable.ic_close_24dp,
                                    service.getString(R.string.action_cancel),
                                    retreiveAction(close));

                            // Actions are added in the order previous, play/pause, next, close.
                            // The compact-view indices below refer to this order, so reordering
                            // the addAction calls changes which buttons show when the notification
                            // is collapsed.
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // The session token ties the notification to the service's media
                                // session. Indices 0, 1 and 2 select previous, play/pause and
                                // next, which leaves close out of the compact view.
                                builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                                        .setMediaSession(service.getMediaSession().getSessionToken())
                                        .setShowActionsInCompactView(0, 1, 2))
                                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                                // The colour is applied only up to API 26; in this path bgColor is
                                // 0, which is fully transparent.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
                                    builder.setColor(bgColor);
                            }

                            if (stopped)
                                return; // notification has been stopped before loading was finished
                            updateNotifyModeAndPostNotification(builder.build());
                        }
                    });
        } else {
            // Glide's into must be called on the main thread, so the request is posted through
            // runOnUiThread. The palette-enabled request delivers a BitmapPaletteWrapper to
            // PlayingNotificationImpl24Target.
            service.runOnUiThread(() -> {
                final PlayingNotificationImpl24Target playingNotificationTarget =
                        ImageGlideRequest.Builder.from(Glide.with(service), image)
                                .checkIgnoreMediaStore(service).generatePalette(service).build()
                                .into(new PlayingNotificationImpl24Target(this,
                                        bigNotificationImageSize, bigNotificationImageSize,
                                        playButtonResId,clickIntent,text));
            });

        }
    }


    /**
     * Wraps a broadcast intent in an immutable PendingIntent with request code 0; without
     * FLAG_UPDATE_CURRENT, an existing matching PendingIntent is returned unchanged.
     * PlayingNotificationImpl24Target also calls this through its notification reference.
     */
    final PendingIntent retreiveAction(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getBroadcast(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    }
}
