/*
 * Wraps an AudioRecord on the microphone for 16-bit PCM at the platform's minimum buffer size.
 * Callers start recording, read up to getBuffSize samples at a time, then dispose of it, which
 * stops and releases the recorder.
 */
package com.belvalix.framework.impl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.belvalix.framework.AudioRecorder;

/** Reads 16-bit samples from the microphone, a minimum buffer's worth at a time. */
public class AndroidAudioRecorder implements AudioRecorder {
	final AudioRecord recorder;
	final int buffSize;

	public AndroidAudioRecorder(int samplingRate, boolean isMono) {
		int channelConfig = isMono ? AudioFormat.CHANNEL_IN_MONO
				: AudioFormat.CHANNEL_IN_STEREO;
		int minSize = AudioRecord.getMinBufferSize(samplingRate, channelConfig,
				AudioFormat.ENCODING_PCM_16BIT);
		// getMinBufferSize is in bytes: a minimum of 4096 bytes gives 2048 samples per read.
		buffSize = minSize / 2; // two bytes a sample
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRate,
				channelConfig, AudioFormat.ENCODING_PCM_16BIT, minSize);
	}

	public void startRecord() {
		recorder.startRecording();
	}

	public int getBuffSize() {
		return buffSize;
	}

	public void read(short[] samples, int offset, int numSamples) {
		recorder.read(samples, offset, numSamples);
	}

	public void dispose() {
		recorder.stop();
		recorder.release();
	}
}
