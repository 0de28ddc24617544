/*
 * Checks Dino's activity-level services on the Robolectric host. It covers the three ad views
 * taking the slot from one another as their listener reports, analytics calls logged under each
 * agent's tag as the lifecycle runs, and the scene chooser opened by handler messages and snapping
 * to whole children. It also covers the help view closed through its button, and graphics loading
 * animation frames and PNG backgrounds.
 */
package com.belvalix.dino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvalix.ads.RedAdListener;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Pixmap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Ads, analytics, the catalog, Dino's handler and its views, and the library calls. */
public class ServicesTest extends DinoTestCase {
	/**
	 * The messages that ShadowLog holds for a tag, in the order they were logged.
	 */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * Runs the main looper's tasks due within one simulated second, such as runnables posted by
	 * listeners.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The ad slot goes to AdMob first, then Millennial Media, then InMobi: a failure passes it
	 * down, and AdMob's success takes it back and hides the other two. A click on any of the three
	 * is logged as an analytics event.
	 */
	@Test
	public void adsRotateFromAdMobToMillennialToInMobi() {
		idle();
		// at start AdMob had no ad, so Millennial Media has the slot
		assertEquals(View.INVISIBLE, Dino.adMobView.getVisibility());
		assertEquals(View.VISIBLE, Dino.adMMView.getVisibility());
		RedAdListener listener = new RedAdListener();
		listener.MMAdFailed(Dino.adMMView);
		assertEquals(View.INVISIBLE, Dino.adMMView.getVisibility());
		assertEquals(View.VISIBLE, Dino.adIMView.getVisibility());

		listener.onReceiveAd(Dino.adMobView);
		listener.MMAdReturned(Dino.adMMView);
		listener.onAdRequestCompleted(Dino.adIMView);
		assertEquals(View.VISIBLE, Dino.adMobView.getVisibility());
		assertEquals(View.INVISIBLE, Dino.adMMView.getVisibility());
		assertEquals(View.INVISIBLE, Dino.adIMView.getVisibility());

		listener.onLeaveApplication(Dino.adMobView);
		listener.MMAdClickedToNewBrowser(Dino.adMMView);
		listener.onShowAdScreen(Dino.adIMView);
		assertTrue(logs("MobclickAgent").containsAll(
				List.of("onEvent admob", "onEvent Millenial Media", "onEvent inmobi")));
	}

	/**
	 * Over one update of 15.5 s and three more of 10 s the catalog opens exactly once, so further
	 * long idling does not open it again.
	 */
	@Test
	public void analyticsFollowTheLifecycleAndTheCatalogOpensOnce() throws InterruptedException {
		assertTrue(logs("MobclickAgent").containsAll(List.of("onError", "update", "onResume")));
		assertTrue(logs("FlurryAgent").containsAll(List.of("enableAppCircle", "onStartSession")));
		startGameAndHoldLoop();
		screen().update(15.5f);
		for (int i = 0; i < 3; i++)
			screen().update(10);
		assertEquals(1, logs("FlurryAgent").stream().filter(m -> m.startsWith("openCatalog")).count());

		dino.finish();
		controller.pause().stop().destroy();
		assertTrue(logs("MobclickAgent").contains("onPause"));
		assertTrue(logs("FlurryAgent").contains("onEndSession"));
	}

	/**
	 * Moves from y0 to y1 in five 200 ms steps and lifts at 1200 ms, then runs the posted tasks,
	 * such as the snap to a page.
	 */
	void drag(View view, float y0, float y1) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y0, 0));
		for (int i = 1; i <= 5; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200 * i, MotionEvent.ACTION_MOVE, 10,
					y0 + (y1 - y0) * i / 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1200, MotionEvent.ACTION_UP, 10, y1, 0));
		idle();
		Dino.scrollView.computeScroll(); // the host draws no frames: this one ends the scroll's animation
	}

	@Test
	public void theHandlerShowsAndHidesTheSceneChooserWhichPages() {
		// Message 1 opens the chooser, which starts on its first page at the content's top
		// padding.
		Dino.mHandler.sendEmptyMessage(1);
		idle();
		assertEquals(View.VISIBLE, Dino.scrollRelative.getVisibility());
		assertTrue(GameScreen.isScenceSwitchOpen);
		int top = Dino.contentView.getPaddingTop(), page = Dino.imageButton0.getHeight();
		assertEquals(top, Dino.scrollView.getScrollY());

		// Dragging up from 0.9 to 0.1 of a page leaves the scroll about 0.8 page past the start,
		// so the nearest child top is the second one, top + page.
		drag(Dino.scrollView, page * 0.9f, page * 0.1f);
		assertEquals(top + page, Dino.scrollView.getScrollY());
		// At top + 2 * page - page / 3 the third child is a third of a page away and the second
		// two thirds. A touch that begins on a button and does not move still snaps to top + 2 *
		// page.
		Dino.scrollView.scrollTo(0, top + 2 * page - page / 3);
		drag(Dino.imageButton2, 10, 10);
		assertEquals(top + 2 * page, Dino.scrollView.getScrollY());

		// Message 0 hides the chooser and clears the game's switch flag.
		Dino.mHandler.sendEmptyMessage(0);
		idle();
		assertEquals(View.INVISIBLE, Dino.scrollRelative.getVisibility());
		assertFalse(GameScreen.isScenceSwitchOpen);

		// With the state set to Help, message 3 shows the help view and its quit button, and a
		// click hides both and returns the game to Running.
		GameScreen.state = GameScreen.GameState.Help;
		Dino.mHandler.sendEmptyMessage(3);
		idle();
		assertEquals(View.VISIBLE, Dino.helpView.getVisibility());
		assertEquals(View.VISIBLE, Dino.quitButton.getVisibility());
		Dino.quitButton.performClick();
		assertEquals(View.GONE, Dino.helpView.getVisibility());
		assertEquals(View.GONE, Dino.quitButton.getVisibility());
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
	}

	/**
	 * With 0.11 s frames the test expects this: a looping lookup over 2 frames gives frame 1 at
	 * 0.12 s, since 0.12 / 0.11 is about 1.09. At 0.23 s, about 2.09 frames, it wraps to frame 0.
	 * A non-looping lookup over 3 frames holds the last frame at 5 s.
	 */
	@Test
	public void animationsAndPngsLoadThroughTheGamesGraphics() {
		Graphics g = dino.getGraphics();
		Pixmap[] frames = new Pixmap[3];
		for (int i = 0; i < 3; i++)
			frames[i] = g.newPixmap("animations/blink/" + i + ".jpg", Graphics.PixmapFormat.RGB565);
		Animation animation = new Animation(0.11f, frames);
		assertSame(frames[1], animation.getKeyFrame(0.12f, Animation.ANIMATION_LOOPING, 2));
		assertSame(frames[0], animation.getKeyFrame(0.23f, Animation.ANIMATION_LOOPING, 2));
		assertSame(frames[2], animation.getKeyFrame(5f, Animation.ANIMATION_NONLOOPING, 3));

		// A background loads as a 320x480 pixmap, the frame buffer's size. A missing name fails
		// with the asset path it tried in the message.
		Pixmap bg = PixmapSDUtils.loadPngFromSD(g, "bg", "bg0");
		assertEquals(320, bg.getWidth());
		assertEquals(480, bg.getHeight());
		try {
			PixmapSDUtils.loadPngFromSD(g, "bg", "nothing");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("animations/bg/nothing.png"));
		}
	}
}
