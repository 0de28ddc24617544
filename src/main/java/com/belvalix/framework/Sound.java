/*
 * A sound that plays at a given volume.
 */
package com.belvalix.framework;

public interface Sound {
	public void play(float volume);
}
