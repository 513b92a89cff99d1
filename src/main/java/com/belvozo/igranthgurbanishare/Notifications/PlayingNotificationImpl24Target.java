/*
 * Glide target for PlayingNotificationImpl24 that builds the playback notification once the bitmap
 * and palette arrive, or once loading fails. It keeps the play/pause icon, the tap intent and the
 * content text computed in the owner's update(). update() then creates the four broadcast actions
 * through the owner's retreiveAction, and posts through the owner unless the owner's stopped flag
 * was set meanwhile.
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

class PlayingNotificationImpl24Target extends SimpleTarget<BitmapPaletteWrapper> {

	/**
	 * The owner supplies the service, the stopped flag, retreiveAction and
	 * updateNotifyModeAndPostNotification.
	 */
	final PlayingNotificationImpl24 notification;
	final int playButtonResId;

	final PendingIntent  clickIntent;

	final String text;
	PlayingNotificationImpl24Target(PlayingNotificationImpl24 notification,
                                    int bigNotificationImageSize, int bigNotificationImageSize1, int playButtonResId,
									final PendingIntent clickIntent, String text) {
		// The two values become the requested width and height; the caller passes the same
		// dimension for both.
		super(bigNotificationImageSize, bigNotificationImageSize1);

		this.notification = notification;
		this.playButtonResId = playButtonResId;
		this.clickIntent = clickIntent;
		this.text = text;

	}


	@Override
	public void onResourceReady(BitmapPaletteWrapper resource, GlideAnimation<? super BitmapPaletteWrapper> glideAnimation) {
        Palette palette = resource.getPalette();
        // Prefers the vibrant colour, then the muted one, then transparent. For example, an image
        // with only a muted swatch gives the muted colour.
        update(resource.getBitmap(), palette.getVibrantColor(palette.getMutedColor(Color.TRANSPARENT)));
    }


    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A load failure still posts the notification, with default art and a transparent colour.
        update(null, Color.TRANSPARENT);
    }

	void update(Bitmap bitmap, int bgColor) {
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(notification.service.getResources(),
					R.drawable.default_album_art);
		}


		Intent notifyPlaypause = new Intent(HomeActivity.RECIEVER_NOTI_PLAYPAUSE);
		Intent notifyNextPrevious = new Intent(HomeActivity.RECIEVER_NEXT_PREVIOUS) ;
		Intent notifyPrevious = new Intent(HomeActivity.RECIEVER_PREVIOUS);
		Intent close = new Intent(HomeActivity.RECIEVEY_CLOSE);


		final NotificationCompat.Action playPauseAction = new NotificationCompat.Action(playButtonResId,
				notification.service.getString(R.string.action_play_pause),
				notification.retreiveAction(notifyPlaypause));
		final NotificationCompat.Action previousAction = new NotificationCompat.Action( R.drawable.ic_skip_previous_white_24dp ,
				notification.service.getString(R.string.action_previous),
				notification.retreiveAction(notifyPrevious));
		final NotificationCompat.Action nextAction = new NotificationCompat.Action(R.drawable.ic_skip_next_white_24dp,
				notification.service.getString(R.string.action_next),
				notification.retreiveAction(notifyNextPrevious));
		final NotificationCompat.Action closeAction = new NotificationCompat.Action(R.drawable.ic_close_24dp,
				notification.service.getString(R.string.action_cancel),
				notification.retreiveAction(close));

		// Unlike the radio target, this one always passes false to setOngoing. Actions are added
		// as previous, play/pause, next, close, and the compact-view indices depend on that order.
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(notification.service, "one")
				.setSmallIcon(R.drawable.ic_notification)
				.setLargeIcon(bitmap)
				.setContentIntent(clickIntent)
				.setContentTitle(  Constant.RADIO_STATION_NAME)
				.setContentText(text)
				.setOngoing(false)
				.setShowWhen(false)
				.addAction(previousAction)
				.addAction(playPauseAction)
				.addAction(nextAction)
				.addAction(closeAction);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Compact indices 0 to 2 show previous, play/pause and next; close appears only in the
			// expanded view.
			builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
							.setMediaSession(notification.service.getMediaSession().getSessionToken())
							.setShowActionsInCompactView(0, 1, 2))
					.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
			// Up to API 26, the palette colour is set as the notification colour.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
				builder.setColor(bgColor);
		}

		if(notification.stopped)
			return; // notification has been stopped before loading was finished
		notification.updateNotifyModeAndPostNotification(builder.build());
	}
}
