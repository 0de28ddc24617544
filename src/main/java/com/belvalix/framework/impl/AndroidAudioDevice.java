/*
 * Wraps an AudioTrack in streaming mode for 16-bit PCM, mono or stereo, sized to the platform's
 * minimum buffer, so each writeSamples call hands samples straight to playback.
 */
package com.belvalix.framework.impl;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.belvalix.framework.AudioDevice;

/** Plays 16-bit samples through a streaming AudioTrack. */
public class AndroidAudioDevice implements AudioDevice {
	final AudioTrack track;

	public AndroidAudioDevice(int samplingRate, boolean isMono) {
		int channelConfig = isMono ? AudioFormat.CHANNEL_OUT_MONO
				: AudioFormat.CHANNEL_OUT_STEREO;
		int minSize = AudioTrack.getMinBufferSize(samplingRate, channelConfig,
				AudioFormat.ENCODING_PCM_16BIT);
		track = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate,
				channelConfig, AudioFormat.ENCODING_PCM_16BIT, minSize,
				AudioTrack.MODE_STREAM);
		// Started at construction, so writing needs no start call; dispose stops and releases the
		// track.
		track.play();
	}

	public void writeSamples(short[] samples, int offset, int numSamples) {
		track.write(samples, offset, numSamples);
	}

	public void dispose() {
		track.stop();
		track.release();
	}
}
