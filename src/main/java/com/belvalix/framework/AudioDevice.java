package com.belvalix.framework;

/** Plays 16-bit PCM samples as they are written. */
public interface AudioDevice {
	/**
	 * numSamples counts shorts from offset, so a stereo frame takes two.
	 */
	public void writeSamples(short[] samples, int offset, int numSamples);

	public void dispose();
}
