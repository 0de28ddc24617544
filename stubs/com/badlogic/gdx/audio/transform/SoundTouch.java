// Replacement for libgdx's SoundTouch wrapper (not served on any registry reached here), written
// from the game's calls. It covers mono sound with tempo equal to pitch, the one case that the
// game sets: there the effect is a plain change of rate, so what putSamples gave is resampled by
// that factor, with linear interpolation.
package com.badlogic.gdx.audio.transform;

import java.util.Arrays;

public class SoundTouch {
	private float rate = 1;
	private short[] input = new short[0];
	private int inputCount;
	/** Where in the input the next output sample lies. */
	private double position;

	/** Mono only. */
	public void setChannels(int channels) {
	}

	/** A change of rate does not depend on the sample rate. */
	public void setSampleRate(int sampleRate) {
	}

	public void setTempo(float tempo) {
		rate = tempo;
	}

	/**
	 * Whichever of setTempo and setPitch comes last sets the rate, while SoundTouch keeps tempo
	 * and pitch apart.
	 */
	public void setPitch(float pitch) {
		rate = pitch;
	}

	public void putSamples(short[] samples, int offset, int numSamples) {
		if (inputCount + numSamples > input.length)
			input = Arrays.copyOf(input, Math.max(2 * input.length, inputCount + numSamples));
		System.arraycopy(samples, offset, input, inputCount, numSamples);
		inputCount += numSamples;
	}

	/** Hands out up to numSamples samples and returns how many. */
	public int receiveSamples(short[] samples, int offset, int numSamples) {
		int count = 0;
		while (count < numSamples && position < inputCount) {
			int i = (int) position;
			int next = i + 1 < inputCount ? input[i + 1] : input[i];
			samples[offset + count++] = (short) (input[i] + (next - input[i]) * (position - i));
			position += rate;
		}
		return count;
	}

	public void clear() {
		inputCount = 0;
		position = 0;
	}
}
