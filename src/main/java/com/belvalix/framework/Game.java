/*
 * Gives screens input, graphics and audio, and switches the current screen.
 */
package com.belvalix.framework;

public interface Game {
	public Input getInput();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();
}
