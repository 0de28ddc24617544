/*
 * Static holders for the images, music clips and audio objects the rest of the game reads, plus
 * helpers that play them. playMusic maps an animation id from Consts to its clip. Before that it
 * raises AudioThread.isAnySoundPlaying, which makes the listening thread sleep instead of
 * recording while the clip plays.
 */
package com.belvalix.dino;

import com.badlogic.gdx.audio.transform.SoundTouch;
import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;
import com.belvalix.framework.Music;
import com.belvalix.framework.Pixmap;
import com.belvalix.framework.Sound;

public class Assets {
	public static Pixmap logo;

	public static Pixmap[] bg = new Pixmap[5];
	public static Pixmap bScenceSwitch, bScenceSwitchPressed, bQuit, bHelp,
			bScenceBg, imgHelp;
	public static Pixmap[] animButton = new Pixmap[5];

	public static Music headSound, feetSound, flowerSound, handSound,
			randomSound, scrollSound, showerSound, sleepingSound,
			startSleepSound, wakeUpSound, waterSound, headFallSound,
			ladyBugSound, playBallSucessSound, playBallFailSound;
	/**
	 * The recorder, SoundTouch and device are read once by the AudioThread constructor, so they
	 * must be assigned before that thread is created.
	 */
	public static AudioRecorder recorder;
	public static SoundTouch soundTouch;
	public static AudioDevice device;

	public static void playSound(Sound sound) {
		sound.play(1);
	}

	public static void playMusic(int animId) {
		// The flag is set for every id, including BLINK and PLAY_BALL, which play nothing, and ids
		// with no case at all, such as LISTEN and TALK.
		AudioThread.isAnySoundPlaying = true;
		switch (animId) {
		case Consts.PLAY_BALL:
			break;
		case Consts.PLAY_BALL_FAIL:
			playBallFailSound.play();
			break;
		case Consts.PLAY_BALL_SUCESS:
			playBallSucessSound.play();
			break;
		case Consts.BLINK:
			break;
		case Consts.FEET:
			feetSound.play();
			break;
		case Consts.FLOWER:
			flowerSound.play();
			break;
		case Consts.HAND:
			handSound.play();
			break;
		case Consts.HEAD:
			headSound.play();
			break;
		case Consts.HEADFALL:
			headFallSound.play();
			break;
		case Consts.LADY_BUG:
			ladyBugSound.play();
			break;
		case Consts.SCROLL:
			scrollSound.play();
			break;
		case Consts.RANDOM:
			randomSound.play();
			break;
		case Consts.SHOWER:
			showerSound.play();
			break;
		case Consts.SLEEPING:
			sleepingSound.play();
			break;
		case Consts.START_SLEEP:
			startSleepSound.play();
			break;
		case Consts.WAKE_UP:
			wakeUpSound.play();
			break;
		case Consts.WATER:
			waterSound.play();
			break;
		}

	}
}
