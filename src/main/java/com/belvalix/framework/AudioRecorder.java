package com.belvalix.framework;

/** Reads 16-bit PCM samples from the microphone. */
public interface AudioRecorder {
	public void startRecord();

	/** The number of samples that one read takes. */
	public int getBuffSize();

	/**
	 * Fills numSamples shorts from offset. Call startRecord before the first read.
	 */
	public void read(short[] samples, int offset, int numSamples);

	public void dispose();
}
