/*
 * Loads every image, sound and audio object the game uses and fills Consts with frame counts,
 * animation lengths and button geometry, all synchronously from the constructor. It then shows the
 * logo and, once logoTime passes 3, hands over to a new GameScreen. GameScreen reads the sizes and
 * positions set here, so init must finish before that screen runs.
 */
package com.belvalix.dino;

import android.app.Activity;

import com.badlogic.gdx.audio.transform.SoundTouch;
import com.belvalix.framework.Game;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Graphics.PixmapFormat;
import com.belvalix.framework.Screen;

public class LoadingScreen extends Screen {

	float logoTime;
	Activity context;

	public LoadingScreen(Game game, Activity context) {
		super(game);
		this.context = context;
		// Loading runs here, before the first update or present.
		init();
	}

	public void init() {
		Graphics g = game.getGraphics();
		Assets.logo = g.newPixmap("logo.png", PixmapFormat.RGB565);
		Assets.bHelp = g.newPixmap("buttons/helpB.png", PixmapFormat.RGB565);
		Assets.imgHelp = g.newPixmap("help.jpg", PixmapFormat.RGB565);
		Assets.bQuit = g.newPixmap("buttons/quit.png", PixmapFormat.RGB565);
		loadAnimButton(g);

		// frame count of each animation
		loadArrayData(Consts.BLINK, Consts.blinkNum);
		loadArrayData(Consts.FEET, Consts.feetNum);
		loadArrayData(Consts.FLOWER, Consts.flowerNum);
		loadArrayData(Consts.HAND, Consts.handNum);
		loadArrayData(Consts.HEAD, Consts.headNum);
		loadArrayData(Consts.HEADFALL, Consts.headFallNum);
		loadArrayData(Consts.LADY_BUG, Consts.ladyBugNum);
		loadArrayData(Consts.LISTEN, Consts.listenNum);
		loadArrayData(Consts.PLAY_BALL, Consts.playBallNum);
		loadArrayData(Consts.PLAY_BALL_FAIL, Consts.playBallFailNum);
		loadArrayData(Consts.PLAY_BALL_SUCESS, Consts.playBallSucessNum);
		loadArrayData(Consts.SCROLL, Consts.scrollNum);
		loadArrayData(Consts.RANDOM, Consts.randomNum);
		loadArrayData(Consts.SHOWER, Consts.showerNum);
		loadArrayData(Consts.SLEEPING, Consts.sleepingNum);
		loadArrayData(Consts.START_SLEEP, Consts.startSleepNum);
		loadArrayData(Consts.TALK, Consts.talkNum);
		loadArrayData(Consts.WAKE_UP, Consts.wakeUpNum);
		loadArrayData(Consts.WATER, Consts.waterNum);
		// Animation 19 is registered like the named ones, so the frameNum and time arrays need
		// room for index 19.
		loadArrayData(19, Consts.downNum); // down

		// load music
		Assets.feetSound = game.getAudio().newMusic("sounds/feet.mp3");
		Assets.flowerSound = game.getAudio().newMusic("sounds/flower.mp3");
		Assets.handSound = game.getAudio().newMusic("sounds/hand.mp3");
		Assets.headSound = game.getAudio().newMusic("sounds/head.mp3");
		Assets.headFallSound = game.getAudio().newMusic("sounds/headFall.mp3");
		Assets.ladyBugSound = game.getAudio().newMusic("sounds/ladyBug.mp3");
		Assets.playBallFailSound = game.getAudio().newMusic(
				"sounds/playBallFail.mp3");
		Assets.playBallSucessSound = game.getAudio().newMusic(
				"sounds/playBallSuccess.mp3");
		Assets.scrollSound = game.getAudio().newMusic("sounds/scroll.mp3");
		Assets.randomSound = game.getAudio().newMusic("sounds/random.mp3");
		Assets.sleepingSound = game.getAudio().newMusic("sounds/sleeping.mp3");
		Assets.startSleepSound = game.getAudio().newMusic(
				"sounds/startSleep.mp3");
		Assets.wakeUpSound = game.getAudio().newMusic("sounds/wakeUp.mp3");
		Assets.showerSound = game.getAudio().newMusic("sounds/shower.mp3");
		Assets.waterSound = game.getAudio().newMusic("sounds/water.mp3");
		// Loads the native gdx library needed by the audio classes, before they are made.
		System.loadLibrary("gdx");
		Assets.device = game.getAudio().newAudioDevice(44100,
				true);
		Assets.recorder = game.getAudio().newAudioRecorder(44100,
				true);
		Assets.soundTouch = new SoundTouch();

		// generate button size
		Consts.bHelpW = Assets.bHelp.getWidth();
		Consts.bHelpH = Assets.bHelp.getHeight();
		Consts.bQuitW = Assets.bQuit.getWidth();
		Consts.bQuitH = Assets.bQuit.getHeight();
		Consts.bQuitX = g.getWidth() - Consts.bQuitW - 5;
		Consts.bQuitY = 5;

		// This works before GameScreen exists because the animation state is static; the game
		// opens on blinking.
		GameScreen.setCurrAnimId(Consts.BLINK);
	}

	private void loadAnimButton(Graphics g) {
		for (int i = 0; i < 5; i++) {
			Assets.animButton[i] = g.newPixmap("buttons/animB" + i + ".png",
					PixmapFormat.RGB565);
		}
		// All five buttons take the size of the first one.
		Consts.animButtonW = Assets.animButton[0].getWidth();
		Consts.animButtonH = Assets.animButton[0].getHeight();
		// The gap is one eighth of a button height, by shift.
		Consts.bInterval = Consts.animButtonH >> 3;
		// set button position
		for (int i = 0; i < GameScreen.animButtonSwitch.length; i++) {
			// The buttons sit flush with the right screen edge.
			Consts.animButtonX[i] = g.getWidth() - Consts.animButtonW;
			// Centres a column of five buttons with four gaps, then moves it down 20 pixels. For
			// example, with screen height 480 and button height 64 the gap is 8 and the column is
			// 352 tall. The top is (480-352)/2+20 = 84, and the buttons sit at 84, 156, 228, 300
			// and 372.
			Consts.animButtonY[i] = ((g.getHeight() - (Consts.animButtonH * 5 + Consts.bInterval * 4)) >> 1)
					+ 20 + (Consts.animButtonH + Consts.bInterval) * i;
		}

	}

	private void loadBg(Graphics g) {
		for (int i = 0; i < Consts.BG_NUM; i++) {
			Assets.bg[i] = g.newPixmap("animations/bg/bg" + i + ".png",
					PixmapFormat.RGB565);
		}
	}

	private void loadArrayData(int animId, int frameLen) {
		// Stores the frame count and the total length of the animation, frameLen times
		// FRAME_DURATION; for example, 12 frames at 0.1 give 1.2.
		Consts.frameNum[animId] = frameLen;
		Consts.time[animId] = frameLen * Consts.FRAME_DURATION;
	}

	public void update(float deltaTime) {
		logoTime += deltaTime;
		// Loading already ran in the constructor, so this only holds the logo on screen until
		// logoTime passes 3.
		if (logoTime > 3) {
			game.setScreen(new GameScreen(game));

		}
	}

	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		if (Assets.logo != null) {
			g.drawPixmap(Assets.logo, 0, 0);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
