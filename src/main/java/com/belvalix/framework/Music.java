/*
 * Starts and pauses one loaded sound track.
 */
package com.belvalix.framework;

public interface Music {
	public void play();

	public void pause();
}
