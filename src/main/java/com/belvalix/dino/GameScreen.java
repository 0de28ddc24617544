/*
 * Runs the main interactive screen: each update turns touch input and elapsed time into a current
 * animation id, and each present draws that animation's frame with the side buttons and help
 * button over it. The animation id, its elapsed time and its finished flag are static, so
 * setCurrAnimId can be called before any instance exists and other classes can read or reset the
 * animation. A state machine in updateRunning chains blink, down, start-sleep and sleeping, and
 * sends one-shot animations back to blinking once they finish. The screen state moves between
 * Running and Help, and the constructor starts an audio thread that dispose stops.
 */
package com.belvalix.dino;

import android.content.res.AssetManager;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.belvalix.framework.Game;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Input.TouchEvent;
import com.belvalix.framework.Pixmap;
import com.belvalix.framework.Screen;

import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	/**
	 * update and present act only on Running and Help; in any other state both do nothing.
	 */
	enum GameState {
		Running, Paused, Help
	}

	public static ImageButton imageButton0, imageButton1, imageButton2,
			imageButton3, imageButton4;

	/**
	 * Time spent in the current animation: updateRunning adds deltaTime, and setCurrAnimId resets
	 * it to zero so frame lookup starts again from the first frame.
	 */
	private static float animTime;
	private static int currAnimId = 0;
	public static ScrollView scrollView;
	public static ViewGroup contentView;
	public static AudioThread audioThread;
	public static boolean[] animButtonSwitch = new boolean[5];
	public static boolean isPlayingSpecAnim = false;
	public static int openpecAnimId;
	public static boolean isScenceSwitchOpen;
	public static int scenceId = 0;
	/**
	 * setCurrAnimId clears this flag, and the state machine in updateRunning waits for it to be
	 * true before moving on to the next animation.
	 */
	public static boolean isCurrAnimFinished = false;
	private static float adTime = 0;
	/**
	 * Counts head touches; the third one plays the head-fall animation and resets the count.
	 */
	private int touchHeadTimes = 0;
	/**
	 * Time spent blinking; once it passes Consts.TIME_TO_SLEEP the dino goes to sleep, and every
	 * call to setCurrAnimId sets it back to zero.
	 */
	private static float timeToSleep = 0;
	private boolean isAdShow = true;

	/**
	 * Static and volatile, so it is shared by every GameScreen and a write made on another thread
	 * is seen by the next update.
	 */
	public static volatile GameState state = GameState.Running;
	public static Graphics g;
	private Random random;
	/**
	 * Drawn when the ball button is pressed, so the matching sound can start with the ball
	 * animation and the matching ending can follow it.
	 */
	private boolean isPlayBallSuccess = false;

	AssetManager assets;

	public static FrameCache frameCache;

	/**
	 * The static g set here is what drawAnimButtons and getFrame draw with, and the audio thread
	 * starts at once, so dispose has to run to stop it.
	 */
	public GameScreen(Game game) {
		super(game);
		// Initialize game objects here
		g = game.getGraphics();
		audioThread = new AudioThread();

		audioThread.startThread();
		frameCache = FrameCache.getInstance();
		
		random = new Random();
	}

	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Both checks run in the same update, so a touch that switches to Help inside
		// updateRunning is also passed to updateHelp in that call.
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Help)
			updateHelp(touchEvents);
	}

	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len;
		TouchEvent event;

		animTime += deltaTime; // changes the animation
		// adTime grows only until the catalog has been opened once, because isAdShow is cleared at
		// that point.
		if (isAdShow) {
			adTime += deltaTime;
		}
		// open the app catalog once, after 15 seconds
		if (adTime > Consts.AD_TIME) {
			adTime = 0;
			isAdShow = false;
			Dino.appCircle.openCatalog(Dino.context, "YOUR_APP_CIRCLE_ID");
		}

		len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_FLING
					|| event.type == TouchEvent.TOUCH_SCROLL) {
				// Flings, scrolls and actor touches are ignored while head-fall or scroll plays,
				// so those animations are not cut short; button touches still go through.
				if (!isInNoTouchFrames()) {
					Assets.playMusic(Consts.SCROLL);
					setCurrAnimId(Consts.SCROLL);
					AudioThread.setRecordSwitch(false);
				}
			} else if (event.type == TouchEvent.TOUCH_DOWN) {
				touchButton(event);
				if (!isInNoTouchFrames()) {
					touchActor(event);
				}

			}
		}

		// Picks the next animation from the current one; most branches wait for
		// isCurrAnimFinished, and each change goes through setCurrAnimId so the time and the
		// finished flag restart.
		switch (currAnimId) {
		case Consts.BLINK:
			timeToSleep += deltaTime;
			// After enough blinking, animation 19, drawn from the "down" frames, starts and then
			// leads into START_SLEEP and SLEEPING.
			if (timeToSleep > Consts.TIME_TO_SLEEP) {
				timeToSleep -= Consts.TIME_TO_SLEEP;
				setCurrAnimId(19);
				Assets.playMusic(19); // down
				AudioThread.setRecordSwitch(true);
			}
			if (currAnimId != Consts.START_SLEEP && currAnimId != Consts.SLEEPING
					&& currAnimId != Consts.WAKE_UP) {
				// The remainder lies between -(PERSENT_LEVEL-1) and PERSENT_LEVEL-1, so its
				// absolute value falls in 0..PERSENT_LEVEL-1 and the random animation starts with
				// a chance of about PERSENT in PERSENT_LEVEL on each update spent blinking.
				if (Math.abs(random.nextInt() % Consts.PERSENT_LEVEL) < Consts.PERSENT) {
					Assets.playMusic(Consts.RANDOM);
					setCurrAnimId(Consts.RANDOM);
				}
			}
			break;
		case 19: // down, then start sleeping
			if (isCurrAnimFinished) {
				setCurrAnimId(Consts.START_SLEEP);
				AudioThread.setRecordSwitch(true);
			}
			break;
		case Consts.START_SLEEP: // start sleeping, then keep sleeping
			if (isCurrAnimFinished) {
				setCurrAnimId(Consts.SLEEPING);
				AudioThread.setRecordSwitch(true);
			}
			break;
		// These keep playing until something else changes the animation; on this screen SLEEPING
		// ends through a body touch in touchActor.
		case Consts.LISTEN:
		case Consts.SLEEPING:
		case Consts.TALK:
			break;
		case Consts.SHOWER:
			// cancel playing special anim's flags
		case Consts.WATER:
		case Consts.LADY_BUG:
		case Consts.FLOWER:
			if (isCurrAnimFinished) {
				isPlayingSpecAnim = false;
				setCurrAnimId(Consts.BLINK);
				AudioThread.setRecordSwitch(true);
			}
			break;
		// The outcome was already drawn in touchButton; the ending animation starts once the ball
		// animation has finished.
		case Consts.PLAY_BALL: // play ball ends with success or fail
			if (isCurrAnimFinished) {
				if (isPlayBallSuccess) {
					setCurrAnimId(Consts.PLAY_BALL_SUCESS);
				} else {
					setCurrAnimId(Consts.PLAY_BALL_FAIL);
				}
			}
			break;
		case Consts.PLAY_BALL_FAIL:
		case Consts.PLAY_BALL_SUCESS:
			if (isCurrAnimFinished) {
				isPlayingSpecAnim = false;
				setCurrAnimId(Consts.BLINK); // back to normal state
				AudioThread.setRecordSwitch(true);
			}
			break;
		// Every other animation (head, hand, feet, head-fall, scroll, random and wake-up) goes
		// back to blinking once it finishes.
		default:
			if (isCurrAnimFinished) {
				setCurrAnimId(Consts.BLINK);
				AudioThread.setRecordSwitch(true);
			}
			break;
		}
	}

	private void updateHelp(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// The left and top edges are exclusive and the right and bottom edges inclusive,
				// the same hit test used for every button.
				if (event.x > Consts.bQuitX
						&& event.x <= Consts.bQuitX + Consts.bQuitW
						&& event.y > Consts.bQuitY
						&& event.y <= Consts.bQuitY + Consts.bQuitH) {
					state = GameState.Running;
					Dino.mHandler.sendEmptyMessage(3);
				}
			}
		}
	}

	public void present(float deltaTime) {

		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Help)
			drawHelpUI();

	}

	private void drawRunningUI() {
		Graphics g = game.getGraphics();
		// The animation frame is drawn first, at the origin, so the buttons are painted over it.
		Pixmap tmpPixmap = getFrame(currAnimId);
		g.drawPixmap(tmpPixmap, 0, 0);
			drawAnimButtons();
			g.drawPixmap(Assets.bHelp, Consts.bHelpX, Consts.bHelpY);
	}

	private void drawAnimButtons() {
		// animButtonSwitch.length sets the count, so Assets.animButton and the Consts position
		// arrays must be at least that long; LoadingScreen fills five of each.
		for (int i = 0; i < animButtonSwitch.length; i++) {
			g.drawPixmap(Assets.animButton[i], Consts.animButtonX[i],
					Consts.animButtonY[i]);
		}
	}

	private void drawHelpUI() {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.imgHelp, 0, 0);
		g.drawPixmap(Assets.bQuit, Consts.bQuitX, Consts.bQuitY);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
		// Stops the thread the constructor started.
		audioThread.stopThread();
	}

	/*
	 * Get Pixmap for the current frame of the given animation
	 */
	private Pixmap getFrame(int animId) {
		Pixmap frame = null;
		// Maps the id to a name for FrameCache, which picks the frame from animTime and a
		// per-frame duration: FRAME_DURATION_TALK for TALK and FRAME_DURATION for every other
		// case. An id with no case leaves frame null.
		switch (animId) {
		case Consts.BLINK:
			frame = frameCache.getFrame(g, "blink", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.FEET:
			frame = frameCache.getFrame(g, "feet", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.FLOWER:
			frame = frameCache.getFrame(g, "flower", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.HAND:
			frame = frameCache.getFrame(g, "hand", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.HEAD:
			frame = frameCache.getFrame(g, "head", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.HEADFALL:
			frame = frameCache.getFrame(g, "headFall", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.LADY_BUG:
			frame = frameCache.getFrame(g, "ladyBug", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.LISTEN:
			frame = frameCache.getFrame(g, "listen", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.PLAY_BALL:
			frame = frameCache.getFrame(g, "playBall", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.PLAY_BALL_FAIL:
			frame = frameCache.getFrame(g, "playBallFail", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.PLAY_BALL_SUCESS:
			frame = frameCache.getFrame(g, "playBallSucess", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.SCROLL:
			frame = frameCache.getFrame(g, "scroll", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.RANDOM:
			frame = frameCache.getFrame(g, "random", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.SHOWER:
			frame = frameCache.getFrame(g, "shower", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.SLEEPING:
			frame = frameCache.getFrame(g, "sleeping", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.START_SLEEP:
			frame = frameCache.getFrame(g, "startSleep", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.TALK:
			frame = frameCache.getFrame(g, "talk", animTime,
					Consts.FRAME_DURATION_TALK, currAnimId);
			break;
		case Consts.WAKE_UP:
			frame = frameCache.getFrame(g, "wakeUp", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case Consts.WATER:
			frame = frameCache.getFrame(g, "water", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		case 19:
			frame = frameCache.getFrame(g, "down", animTime,
					Consts.FRAME_DURATION, currAnimId);
			break;
		}
		return frame;
	}

	public static void setCurrAnimId(int animId) {
		// Every animation change goes through here, so the new animation starts at its first
		// frame, the sleep countdown restarts and the finished flag is cleared.
		currAnimId = animId;
		animTime = 0;
		timeToSleep = 0; // reset moving back to sleep
		isCurrAnimFinished = false;
	}

	public static int getCurrAnimId() {
		return currAnimId;
	}

	private boolean isInNoTouchFrames() {
		// True while the head-fall or scroll animation plays.
		return (currAnimId == Consts.HEADFALL || currAnimId == Consts.SCROLL
				|| currAnimId == Consts.HEADFALL);
	}

	private void touchButton(TouchEvent event) {
		// check button of animations
		if (event.x > Consts.animButtonX[0]
				&& event.x <= Consts.animButtonX[0] + Consts.animButtonW
				&& event.y > Consts.animButtonY[0]
				&& event.y <= Consts.animButtonY[0] + Consts.animButtonH) {
			isPlayingSpecAnim = true;
			openpecAnimId = 4;
			setCurrAnimId(Consts.PLAY_BALL);
			// The remainder of nextInt by 100 lies in -99..99 and its absolute value in 0..99, so
			// 0..49 succeeds, about half the time; for example -237 gives -37, then 37, a success.
			isPlayBallSuccess = Math.abs(random.nextInt() % 100) < 50;
			if (isPlayBallSuccess) {
				Assets.playMusic(Consts.PLAY_BALL_SUCESS);
			} else {
				Assets.playMusic(Consts.PLAY_BALL_FAIL);
			}
			AudioThread.setRecordSwitch(false);
		}
		if (event.x > Consts.animButtonX[1]
				&& event.x <= Consts.animButtonX[1] + Consts.animButtonW
				&& event.y > Consts.animButtonY[1]
				&& event.y <= Consts.animButtonY[1] + Consts.animButtonH) {
			isPlayingSpecAnim = true;
			openpecAnimId = 5;
			Assets.playMusic(Consts.FLOWER);
			setCurrAnimId(Consts.FLOWER);
			AudioThread.setRecordSwitch(false);
		}
		if (event.x > Consts.animButtonX[2]
				&& event.x <= Consts.animButtonX[2] + Consts.animButtonW
				&& event.y > Consts.animButtonY[2]
				&& event.y <= Consts.animButtonY[2] + Consts.animButtonH) {
			isPlayingSpecAnim = true;
			openpecAnimId = 6;
			Assets.playMusic(Consts.SHOWER);
			setCurrAnimId(Consts.SHOWER);
			AudioThread.setRecordSwitch(false);
		}
		if (event.x > Consts.animButtonX[3]
				&& event.x <= Consts.animButtonX[3] + Consts.animButtonW
				&& event.y > Consts.animButtonY[3]
				&& event.y <= Consts.animButtonY[3] + Consts.animButtonH) {
			isPlayingSpecAnim = true;
			openpecAnimId = 7;
			Assets.playMusic(Consts.LADY_BUG);
			setCurrAnimId(Consts.LADY_BUG);
			AudioThread.setRecordSwitch(false);
		}
		if (event.x > Consts.animButtonX[4]
				&& event.x <= Consts.animButtonX[4] + Consts.animButtonW
				&& event.y > Consts.animButtonY[4]
				&& event.y <= Consts.animButtonY[4] + Consts.animButtonH) {
			isPlayingSpecAnim = true;
			openpecAnimId = 7;
			Assets.playMusic(Consts.WATER);
			setCurrAnimId(Consts.WATER);
			AudioThread.setRecordSwitch(false);
		}
		// The help press only changes the state; the quit button in updateHelp sets it back.
		if (event.x > Consts.bHelpX
				&& event.x <= Consts.bHelpX + Consts.bHelpW
				&& event.y > Consts.bHelpY
				&& event.y <= Consts.bHelpY + Consts.bHelpH) {
			state = GameState.Help;
		}
	}

	private void touchActor(TouchEvent event) {
		// The regions are fixed screen-pixel rectangles; while sleeping only the body rectangle
		// responds, waking the dino and pausing the sleeping sound.
		if (currAnimId == Consts.SLEEPING) {
			if (event.x > 56 && event.x <= 229 && event.y > 90
					&& event.y <= 401) {
				setCurrAnimId(Consts.WAKE_UP);
				Assets.sleepingSound.pause();
			}
		} else {
			if (event.x > 64 && event.x <= 214 && event.y > 88
					&& event.y <= 208) { // touch head
				AudioThread.setRecordSwitch(false);
				// Pre-increment counts this touch: the first two touches show the head animation,
				// and the third gives 3 > 2, which plays head-fall and resets the count. Other
				// animations do not reset it.
				if (++touchHeadTimes > 2) {
					setCurrAnimId(Consts.HEADFALL);
					Assets.playMusic(Consts.HEADFALL);
					touchHeadTimes = 0;
				} else {
					setCurrAnimId(Consts.HEAD);
					Assets.playMusic(Consts.HEAD);
				}
			}
			// The head, hand and feet rectangles do not overlap vertically, so one touch starts at
			// most one of them.
			if (event.x > 98 && event.x <= 194 && event.y > 262
					&& event.y <= 314) {
				Assets.playMusic(Consts.HAND);
				setCurrAnimId(Consts.HAND);
				AudioThread.setRecordSwitch(false);
			}
			if (event.x > 74 && event.x <= 252 && event.y > 357
					&& event.y <= 407) {
				Assets.playMusic(Consts.FEET);
				setCurrAnimId(Consts.FEET);
				AudioThread.setRecordSwitch(false);
			}
		}
	}

}
