/*
 * Tests the listen-and-repeat loop by shadowing AudioTrack so that no sound plays: each write is
 * counted and the animation at that moment is recorded. One test checks that loud input is ignored
 * while music plays, then brings listening, talking and blinking, with the output shorter than the
 * input. The other checks that silence leads to no listening and no writes.
 */
package com.belvalix.dino;

import static com.belvalix.dino.GameScreen.getCurrAnimId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.List;

/** Talk back: the pet listens to a loud voice and repeats it, higher. */
@Config(shadows = TalkBackTest.Speaker.class)
public class TalkBackTest extends DinoTestCase {
	/** The host's speaker: it takes each write whole and notes the animation that plays. */
	@Implements(AudioTrack.class)
	public static class Speaker extends ShadowAudioTrack {
		/**
		 * Volatile because the audio thread writes these and the test thread reads them;
		 * readsAtFirstWrite snapshots the read count when the first sample goes out.
		 */
		static volatile int written, readsAtFirstWrite;
		static final List<Integer> animations = new ArrayList<Integer>();

		@Implementation
		protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
			if (written == 0)
				readsAtFirstWrite = reads;
			written += size;
			animations.add(getCurrAnimId());
			return size;
		}
	}

	@Before
	public void clearSpeaker() {
		// Static state outlives a test, so each test starts with zero writes and no animations.
		Speaker.written = 0;
		Speaker.animations.clear();
	}

	@Test
	public void aLoudVoiceIsRepeatedInAHigherVoiceOnceNoOtherSoundPlays() throws InterruptedException {
		startGameAndHoldLoop(); // AudioThread runs on; the held loop rolls no idle animation
		Assets.playMusic(Consts.FLOWER);
		Thread.sleep(100);
		int start = reads;
		loudReads = 30;
		Thread.sleep(1000);
		assertEquals("no listening while a sound plays", start, reads);

		waitFor("listen", () -> getCurrAnimId() == Consts.LISTEN);
		waitFor("the talk to end", () -> Speaker.written > 0 && getCurrAnimId() == Consts.BLINK);
		assertTrue(Speaker.animations.contains(Consts.TALK));
		// If the buffer holds 1024 samples and 30 reads came before the first write, 30720 samples
		// were heard and about 20480 should be written, within one buffer.
		int heard = (Speaker.readsAtFirstWrite - start) * Assets.recorder.getBuffSize();
		assertEquals(heard / 1.5, Speaker.written, Assets.recorder.getBuffSize());
	}

	@Test
	public void quietInputStartsNoRecording() throws InterruptedException {
		startGame();
		int start = reads;
		waitFor("reads of silence", () -> reads > start + 100);
		assertNotEquals(Consts.LISTEN, getCurrAnimId());
		assertTrue(GameScreen.audioThread.isAlive());
		assertEquals(0, Speaker.written);
	}
}
