/*
 * Loads one asset's byte range into a prepared MediaPlayer, so play starts without loading delay;
 * play and pause act only when the player's current state calls for them.
 */
package com.belvalix.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.belvalix.dino.AudioThread;
import com.belvalix.framework.Music;

import java.io.IOException;

/**
 * A sound played through MediaPlayer. Its end clears AudioThread.isAnySoundPlaying, which
 * Assets.playMusic sets, so that the pet listens again.
 */
public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
	final MediaPlayer mediaPlayer = new MediaPlayer();

	public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
		mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
				descriptor.getStartOffset(), descriptor.getLength());
		// prepare blocks until the player is ready, so each sound's loading cost is paid when it
		// is built.
		mediaPlayer.prepare();
		mediaPlayer.setOnCompletionListener(this);
	}

	public void play() {
		// A play call while the sound is already going is ignored instead of restarting it.
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public void onCompletion(MediaPlayer player) {
		AudioThread.isAnySoundPlaying = false;
	}
}
