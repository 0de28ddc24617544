package com.belvalix.dino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: README's start command runs this launch. */
public class StartTest extends DinoTestCase {
	static final int BLINK_COLOUR = 0xFFF59D;

	@Test
	public void launchShowsTheLogoThenThePetBlinking() throws InterruptedException {
		assertTrue(screen() instanceof LoadingScreen);
		startGame();
		waitFor("blink frames drawn", () -> FrameCache.getInstance().drawedNum > 2);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());
		assertTrue(GameScreen.audioThread.isAlive());
		assertDrawn(BLINK_COLOUR, 30, 400);
		System.out.println("Dino started: GameScreen is running, the pet blinks ("
				+ FrameCache.getInstance().drawedNum + " frames drawn), AudioThread listens");
	}
}
