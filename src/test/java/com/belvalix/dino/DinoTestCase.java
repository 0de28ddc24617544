package com.belvalix.dino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvalix.framework.Music;
import com.belvalix.framework.Screen;
import com.belvalix.framework.impl.Internals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts Dino the way Android does, on a host configured as a device: every sound lasts 1 s and
 * the microphone gives a read every 2 ms.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DinoTestCase {
	/** How many of the next reads hear a loud voice; the others hear silence. */
	static volatile int loudReads;
	/**
	 * Counts every read, loud or silent. Never reset, so tests compare it across a span.
	 */
	static volatile int reads;

	ActivityController<Dino> controller;
	Dino dino;

	@Before
	public void launch() {
		// Every sound reports a 1000 ms duration with no prepare delay, so it ends a second after
		// starting.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		loudReads = 0;
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Alternating +10000 and -10000 gives a loud square wave, and zeros are silence.
				int voice = loudReads > 0 ? 10000 : 0;
				if (voice > 0)
					loudReads--;
				for (int i = 0; i < size; i++)
					data[offset + i] = (short) (i % 2 == 0 ? voice : -voice);
				reads++;
				try {
					// Two milliseconds a read keep the reading thread from spinning.
					Thread.sleep(2);
				} catch (InterruptedException e) {
				}
				return size;
			}
		});
		// the game keeps these in statics, which outlive one test's activity
		GameScreen.state = GameScreen.GameState.Running;
		AudioThread.isAnySoundPlaying = false;
		AudioThread.recordSwitch = true;
		// setup runs create, start and resume, so the game loop is already running.
		controller = Robolectric.buildActivity(Dino.class).setup();
		dino = controller.get();
	}

	@After
	public void finish() throws InterruptedException {
		// Skipped when a test has already destroyed the activity itself.
		if (!dino.isDestroyed()) {
			dino.finish();
			controller.pause().stop().destroy();
		}
		// The audio thread must not run on into the next test.
		if (GameScreen.audioThread != null)
			GameScreen.audioThread.join(5000);
	}

	Screen screen() {
		return dino.getCurrentScreen();
	}

	/** Lets the game loop and the host's clock run until the condition holds. */
	void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Uses real time, 20 s, because the game loop runs on its own thread.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			// Advances the main looper 20 ms so posted and delayed work runs. The sleep gives the
			// game thread time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
	}

	void startGame() throws InterruptedException {
		waitFor("GameScreen", () -> screen() instanceof GameScreen);
	}

	/** Starts the game, then stops its loop so that the test drives the frames. */
	void startGameAndHoldLoop() throws InterruptedException {
		startGame();
		// Pausing joins the game thread, so from here only step drives frames.
		controller.pause();
		playUntil(Consts.BLINK); // should a rare idle animation have started
	}

	/** One frame of the game, 0.12 s long. */
	void step() {
		// At 0.12 s a frame, playUntil's 200 frames cover 24 s of play.
		screen().update(0.12f);
		screen().present(0.12f);
	}

	void playUntil(int animId) {
		for (int i = 0; i < 200 && GameScreen.getCurrAnimId() != animId; i++)
			step();
		// Fails when 200 frames never reach animId.
		assertEquals(animId, GameScreen.getCurrAnimId());
	}

	/** A finger's press at a point of the 320x480 frame buffer. */
	void touch(int x, int y) {
		stroke(x, y, x, y);
	}

	/** A finger that goes down at one point of the frame buffer and up at another. */
	void stroke(int x0, int y0, int x1, int y1) {
		View view = Internals.renderView(dino);
		// Maps frame-buffer points to view pixels, the inverse of AndroidInput's scaling.
		float sx = view.getWidth() / 320f, sy = view.getHeight() / 480f;
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0 * sx, y0 * sy, 0));
		// Four moves 20 ms apart, then up at 100 ms, so the detector can see a scroll or fling.
		for (int i = 1; i <= 4; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE,
					(x0 + (x1 - x0) * i / 4) * sx, (y0 + (y1 - y0) * i / 4) * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x1 * sx, y1 * sy, 0));
	}

	static boolean playing(Music music) {
		return Internals.player(music).isPlaying();
	}

	/** Whether the colour is drawn at a point of the frame buffer, as near as RGB565 and JPEG keep it. */
	boolean drawn(int rgb, int x, int y) {
		int pixel = Internals.frameBuffer(dino).getPixel(x, y);
		// A difference under 16 per channel allows for RGB565's 5 and 6 bits and for JPEG loss.
		return Math.abs(Color.red(pixel) - Color.red(rgb)) < 16
				&& Math.abs(Color.green(pixel) - Color.green(rgb)) < 16
				&& Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 16;
	}
}
