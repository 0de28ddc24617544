/*
 * Casts framework interfaces to their Android classes and returns the field each one holds, so
 * tests can reach the view, frame bitmap, media player, recorder and track. Any other
 * implementation throws ClassCastException.
 */
package com.belvalix.framework.impl;

import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.view.View;

import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;
import com.belvalix.framework.Game;
import com.belvalix.framework.Music;

/** What the framework's classes hold, for the tests to look at. */
public class Internals {
	public static View renderView(Game game) {
		return ((AndroidGame) game).renderView;
	}

	public static Bitmap frameBuffer(Game game) {
		return ((AndroidGraphics) game.getGraphics()).frameBuffer;
	}

	public static MediaPlayer player(Music music) {
		return ((AndroidMusic) music).mediaPlayer;
	}

	public static AudioRecord record(AudioRecorder recorder) {
		return ((AndroidAudioRecorder) recorder).recorder;
	}

	public static AudioTrack track(AudioDevice device) {
		return ((AndroidAudioDevice) device).track;
	}
}
