/*
 * Glide target that turns a loaded bitmap and its palette into the radio playback notification for
 * PlayingNotificationImpl24Radio. It holds the values computed in that class's update(): the
 * play/pause icon, the tap intent, the content text and the playing state. On success or failure,
 * update() builds the actions through the owner's retreiveAction and posts through the owner,
 * unless the owner's stopped flag is set.
 */
package com.belvozo.igranthgurbanishare.Notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.palette.BitmapPaletteWrapper;

class PlayingNotificationImpl24RadioTarget extends SimpleTarget<BitmapPaletteWrapper> {

    /**
     * The owner supplies the service, the stopped flag, retreiveAction and the posting method used
     * in update().
     */
    final PlayingNotificationImpl24Radio notification;
    final int playButtonResId;
    final PendingIntent clickIntent;

    final String text;
    final boolean isPlaying;

    PlayingNotificationImpl24RadioTarget(PlayingNotificationImpl24Radio notification,
                                         int bigNotificationImageSize, int bigNotificationImageSize1, int playButtonResId,
                                         final PendingIntent clickIntent, String text,final boolean isPlaying) {
        // The two sizes become the width and height requested from Glide; the caller passes
        // notification_big_image_size for both.
        super(bigNotificationImageSize, bigNotificationImageSize1);

        this.notification = notification;
        this.playButtonResId = playButtonResId;
        this.clickIntent = clickIntent;
        this.text = text;
        this.isPlaying = isPlaying;
    }


    @Override
    public void onResourceReady(BitmapPaletteWrapper resource, GlideAnimation<? super BitmapPaletteWrapper> glideAnimation) {
        Palette palette = resource.getPalette();
        // Takes the vibrant swatch colour, falling back to the muted one and then to
        // Color.TRANSPARENT. For example, a palette with no vibrant swatch but a muted one yields
        // the muted colour.
        update(resource.getBitmap(), palette.getVibrantColor(palette.getMutedColor(Color.TRANSPARENT)));
    }


    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A failed load still posts the notification, with default art and a transparent colour.
        update(null, Color.TRANSPARENT);
    }

    void update(Bitmap bitmap, int bgColor) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(notification.service.getResources(),
                    R.drawable.default_album_art);
        }


        Intent notifyPlaypause = new Intent(HomeActivity.RECIEVER_NOTI_PLAYPAUSE);
        Intent notifyNextPrevious = new Intent(HomeActivity.RECIEVER_NEXT_PREVIOUS);
        Intent notifyPrevious = new Intent(HomeActivity.RECIEVER_PREVIOUS);
        Intent close = new Intent(HomeActivity.RECIEVEY_CLOSE);


        final NotificationCompat.Action playPauseAction = new NotificationCompat.Action(playButtonResId,
                notification.service.getString(R.string.action_play_pause),
                notification.retreiveAction(notifyPlaypause));
        final NotificationCompat.Action previousAction = new NotificationCompat.Action(R.drawable.ic_skip_previous_white_24dp,
                notification.service.getString(R.string.action_previous),
                notification.retreiveAction(notifyPrevious));
        final NotificationCompat.Action nextAction = new NotificationCompat.Action(R.drawable.ic_skip_next_white_24dp,
                notification.service.getString(R.string.action_next),
                notification.retreiveAction(notifyNextPrevious));
        final NotificationCompat.Action closeAction = new NotificationCompat.Action(R.drawable.ic_close_24dp,
                notification.service.getString(R.string.action_cancel),
                notification.retreiveAction(close));

        // setOngoing follows the playing state, so the notification is ongoing only while playing;
        // setShowWhen(false) hides the timestamp.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(notification.service, "one")
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bitmap)
                .setContentIntent(clickIntent)
                .setContentTitle(Constant.RADIO_STATION_NAME)
                .setContentText(text)
                .setOngoing(isPlaying)
                .setShowWhen(false)
                .addAction(previousAction)
                .addAction(playPauseAction)
                .addAction(nextAction)
                .addAction(closeAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Indices 0 to 3 name all four actions for the compact view, in the order they were
            // added: previous, play/pause, next, close.
            builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(notification.service.getMediaSession().getSessionToken())
                    .setShowActionsInCompactView(0, 1, 2,3))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Up to API 26, the palette colour picked in onResourceReady becomes the notification
            // colour.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
                builder.setColor(bgColor);
        }

        if (notification.stopped)
            return; // notification has been stopped before loading was finished
        notification.updateNotifyModeAndPostNotification(builder.build());
    }
}
