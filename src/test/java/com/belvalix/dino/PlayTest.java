/*
 * Plays with the pet while the game loop is held, so each step is one 0.12 s frame run on the test
 * thread. Touches go through the render view as real motion events. Checks read the current
 * animation id, whether the players are sounding, the game state and frame-buffer pixels.
 */
package com.belvalix.dino;

import static com.belvalix.dino.GameScreen.getCurrAnimId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.media.AudioTrack;

import com.belvalix.framework.Music;
import com.belvalix.framework.Screen;
import com.belvalix.framework.impl.Internals;

import org.junit.Test;

/** Playing with the pet: touches, the belly, the toy buttons, sleep, help and the lifecycle. */
public class PlayTest extends DinoTestCase {
	/**
	 * Colours sampled from the help page and its quit button; drawn allows an error of up to 15 in
	 * each channel.
	 */
	static final int HELP_COLOUR = 0xE0E0E0, QUIT_COLOUR = 0xE53935;

	void touchAndStep(int x, int y) {
		touch(x, y);
		step();
	}

	/**
	 * Head touches count: a touch during the head animation restarts it, and the third plays the
	 * head fall instead. A hand touch during the fall is ignored, and after the fall the count
	 * starts again. Hand and feet each take over at once.
	 */
	@Test
	public void headHandAndFeetPlayTheirAnimationsAndSounds() throws InterruptedException {
		startGameAndHoldLoop();
		touchAndStep(140, 150);
		assertEquals(Consts.HEAD, getCurrAnimId());
		assertTrue(playing(Assets.headSound));
		for (int i = 0; i < 10; i++)
			step();
		touchAndStep(140, 150); // the second touch starts head again from its first frame
		for (int i = 0; i < 15; i++)
			step();
		assertEquals(Consts.HEAD, getCurrAnimId());
		playUntil(Consts.BLINK);
		assertTrue(AudioThread.recordSwitch);

		touchAndStep(140, 150); // the third touch of the head
		assertEquals(Consts.HEADFALL, getCurrAnimId());
		assertTrue(playing(Assets.headFallSound));
		// A hand touch while the head fall plays leaves it running.
		touchAndStep(140, 290);
		assertEquals(Consts.HEADFALL, getCurrAnimId());
		playUntil(Consts.BLINK);
		touchAndStep(140, 150); // the count started again
		assertEquals(Consts.HEAD, getCurrAnimId());

		touchAndStep(140, 290);
		assertEquals(Consts.HAND, getCurrAnimId());
		assertTrue(playing(Assets.handSound));
		touchAndStep(160, 380);
		assertEquals(Consts.FEET, getCurrAnimId());
		assertTrue(playing(Assets.feetSound));
		playUntil(Consts.BLINK);
	}

	/**
	 * The first stroke begins at (20, 440), outside the belly rectangle, so AndroidInput drops its
	 * gesture and the pet keeps blinking; the second begins on the belly and plays scroll.
	 */
	@Test
	public void aStrokeOnTheBellyPlaysScroll() throws InterruptedException {
		startGameAndHoldLoop();
		stroke(20, 440, 20, 300);
		step();
		assertEquals(Consts.BLINK, getCurrAnimId());

		stroke(160, 230, 160, 330);
		step();
		assertEquals(Consts.SCROLL, getCurrAnimId());
		assertTrue(playing(Assets.scrollSound));
		// A head touch during the belly animation does not interrupt it.
		touchAndStep(140, 150);
		assertEquals(Consts.SCROLL, getCurrAnimId());
		playUntil(Consts.BLINK);
	}

	/**
	 * Presses the centre of each of the five toy buttons in turn. The ball game ends in success or
	 * failure, decided at the press, so the test follows whichever sound is already playing.
	 */
	@Test
	public void toyButtonsPlayTheirAnimations() throws InterruptedException {
		startGameAndHoldLoop();
		int[] anims = { Consts.PLAY_BALL, Consts.FLOWER, Consts.SHOWER, Consts.LADY_BUG, Consts.WATER };
		Music[] sounds = { null, Assets.flowerSound, Assets.showerSound, Assets.ladyBugSound, Assets.waterSound };
		for (int i = 0; i < 5; i++) {
			touchAndStep(Consts.animButtonX[i] + Consts.animButtonW / 2,
					Consts.animButtonY[i] + Consts.animButtonH / 2);
			assertEquals(anims[i], getCurrAnimId());
			if (i == 0) {
				// the ending was drawn at the press, and its sound started then
				boolean success = playing(Assets.playBallSucessSound);
				assertTrue(success || playing(Assets.playBallFailSound));
				playUntil(success ? Consts.PLAY_BALL_SUCESS : Consts.PLAY_BALL_FAIL);
			} else {
				assertTrue(playing(sounds[i]));
			}
			playUntil(Consts.BLINK);
		}
	}

	/**
	 * A single 20.5 s update leaves the pet idle long enough to lie down, animation 19, then fall
	 * asleep. Thirty more frames keep it sleeping, and a tap wakes it and stops the sleeping
	 * sound.
	 */
	@Test
	public void leftAloneThePetSleepsUntilATapWakesIt() throws InterruptedException {
		startGameAndHoldLoop();
		screen().update(20.5f);
		assertEquals(19, getCurrAnimId()); // down
		playUntil(Consts.START_SLEEP);
		playUntil(Consts.SLEEPING);
		for (int i = 0; i < 30; i++)
			step();
		assertEquals(Consts.SLEEPING, getCurrAnimId());

		touchAndStep(140, 300);
		assertEquals(Consts.WAKE_UP, getCurrAnimId());
		assertFalse(playing(Assets.sleepingSound));
		playUntil(Consts.BLINK);
	}

	@Test
	public void theHelpPageAnswersOnlyItsQuitButton() throws InterruptedException {
		startGameAndHoldLoop();
		touchAndStep(Consts.bHelpX + Consts.bHelpW / 2, Consts.bHelpY + Consts.bHelpH / 2);
		assertEquals(GameScreen.GameState.Help, GameScreen.state);
		// Samples a point low on the help page and one just inside the quit button's top-left
		// corner.
		assertTrue(drawn(HELP_COLOUR, 160, 400));
		assertTrue(drawn(QUIT_COLOUR, Consts.bQuitX + 3, Consts.bQuitY + 3));

		// While help shows, a head touch leaves the pet blinking.
		touchAndStep(140, 150);
		assertEquals(GameScreen.GameState.Help, GameScreen.state);
		assertEquals(Consts.BLINK, getCurrAnimId());

		touchAndStep(Consts.bQuitX + Consts.bQuitW / 2, Consts.bQuitY + Consts.bQuitH / 2);
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
	}

	/**
	 * With the activity paused the render thread has stopped, so a touch is still queued 200 ms
	 * later. Resuming starts a new loop on the same screen, which takes it. Finishing then ends
	 * the audio thread and releases the recorder and the track, which then read as uninitialized.
	 */
	@Test
	public void pauseStopsTheLoopAndFinishingFreesTheAudio() throws InterruptedException {
		startGame();
		Screen game = screen();
		controller.pause();
		touch(140, 150);
		// Gives the loop time to have taken the touch, had it still been running.
		Thread.sleep(200);
		assertNotEquals(Consts.HEAD, getCurrAnimId());

		controller.resume();
		waitFor("the loop to take the touch", () -> getCurrAnimId() == Consts.HEAD);
		assertSame(game, screen());

		dino.finish();
		controller.pause().stop().destroy();
		GameScreen.audioThread.join(5000);
		assertFalse(GameScreen.audioThread.isAlive());
		assertEquals(AudioRecord.STATE_UNINITIALIZED, Internals.record(Assets.recorder).getState());
		assertEquals(AudioTrack.STATE_UNINITIALIZED, Internals.track(Assets.device).getState());
	}
}
