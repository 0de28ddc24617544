/*
 * Builds audio objects over the activity's assets and the platform media classes: music from an
 * asset's file descriptor, and streaming output or microphone input at a given rate, mono or
 * stereo. Building it routes the hardware volume keys to the music stream.
 */
package com.belvalix.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;

import com.belvalix.framework.Audio;
import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;
import com.belvalix.framework.Music;

import java.io.IOException;

public class AndroidAudio implements Audio {
	final AssetManager assets;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
	}

	public Music newMusic(String fileName) {
		// The descriptor is closed as the try ends, after AndroidMusic has set its byte range as
		// the player's data source and prepared it.
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			return new AndroidMusic(descriptor);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception, so callers handle no
			// IOException.
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
		return new AndroidAudioDevice(samplingRate, isMono);
	}

	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
		return new AndroidAudioRecorder(samplingRate, isMono);
	}
}
