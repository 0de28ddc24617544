/*
 * Checks one launch: the first screen is a LoadingScreen, and after startGame the blink colour
 * gets drawn while the audio thread stays alive.
 */
package com.belvalix.dino;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: README's start command runs this launch. */
public class StartTest extends DinoTestCase {
	/**
	 * The colour the test looks for in the frame to tell that the pet is blinking.
	 */
	static final int BLINK_COLOUR = 0xFFF59D;

	@Test
	public void launchShowsTheLogoThenThePetBlinking() throws InterruptedException {
		assertTrue(screen() instanceof LoadingScreen);
		startGame();
		waitFor("the pet blinking", () -> drawn(BLINK_COLOUR, 30, 400));
		assertTrue(GameScreen.audioThread.isAlive());
		System.out.println("Dino started: GameScreen is running, the pet blinks, AudioThread listens");
	}
}
