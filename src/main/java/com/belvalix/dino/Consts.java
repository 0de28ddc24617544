/*
 * Shared constants and mutable layout values used across the game. Animation ids 0 to 18 pick the
 * clip in Assets.playMusic and also serve as indices into the time and frameNum arrays, which are
 * sized by animNum. Per-animation frame counts, frame durations and touch timing windows sit
 * alongside non-final button coordinates.
 */
package com.belvalix.dino;

public class Consts {
	public static final int PERSENT = 3;
	public static final int PERSENT_LEVEL = 10000;

	public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	public static final int AD_TIME = 15;
	
	public static final int BG_NUM = 5;

	public static int animButtonW;
	public static int animButtonH;
	public static int bHelpW;
	public static int bHelpH;

	public static int bInterval = 5;

	public static int bScenceSwitchX, bScenceSwitchY;
	public static int bScenceSwitchW, bScenceSwitchH;
	public static int bQuitX, bQuitY;
	public static int bQuitW, bQuitH;
	/**
	 * Initialised once from bInterval when the class loads; later changes to bInterval do not move
	 * the help button.
	 */
	public static int bHelpX = bInterval, bHelpY = bInterval;
	
	public static int bScenceBgX,bScenceBgY;
	
	public static final float TIME_TO_SLEEP = 20f;// 20s没操作，就睡着

	/**
	 * At 0.11 s per frame, the 18-frame blink lasts 1.98 s.
	 */
	public static final float FRAME_DURATION = 0.11f;

	public static final float FRAME_DURATION_TALK = 0.05f;

	public static final int animNum = 20;
	public static int[] animButtonX = new int[5];
	public static int[] animButtonY = new int[5];

	public static final float TALK_FRAME_DURATION = 0.1f;
	/**
	 * Ids must stay distinct and below animNum, since FrameCache uses them to index frameNum.
	 */
	public static final int BLINK = 0;
	public static final int FEET = 1;
	public static final int FLOWER = 2;
	public static final int HAND = 3;
	public static final int HEAD = 4;
	public static final int HEADFALL = 5;
	public static final int LADY_BUG = 6;
	public static final int LISTEN = 7;
	public static final int PLAY_BALL = 8;
	public static final int PLAY_BALL_FAIL = 9;
	public static final int PLAY_BALL_SUCESS = 10;
	public static final int SCROLL = 11;
	public static final int RANDOM = 12;
	public static final int SHOWER = 13;
	public static final int SLEEPING = 14;
	public static final int START_SLEEP = 15;
	public static final int TALK = 16;
	public static final int WAKE_UP = 17;
	public static final int WATER = 18;

	/**
	 * These bounds are whole frames at FRAME_DURATION: 0.11 is 1 frame and 3.3 is 30; for the
	 * belly, 0.33 is 3 frames and 7.04 is 64.
	 */
	public static final float HEAD_START_NOTOUCH = 0.11f;
	public static final float HEAD_END_NOTOUCH = 3.3f;

	public static final float BELLY_START_NOTOUCH = 0.33f;
	public static final float BELLY_END_NOTOUCH = 7.04f;

	public static final int FLING_X = 100;
	public static final int FLING_Y = 170;

	public static final int FLING_W = 133;
	public static final int FLING_H = 191;

	public static final int blinkNum = 18;
	public static final int feetNum = 32;
	public static final int flowerNum = 38;
	public static final int handNum = 18;
	public static final int headNum = 19;
	public static final int headFallNum = 26;
	public static final int ladyBugNum = 82;
	public static final int listenNum = 6;
	public static final int playBallNum = 32;
	public static final int playBallFailNum = 43;
	public static final int playBallSucessNum = 20;
	public static final int scrollNum = 19;
	public static final int randomNum = 21;
	public static final int showerNum = 39;
	public static final int sleepingNum = 5;
	public static final int startSleepNum = 23;
	public static final int talkNum = 6;
	public static final int wakeUpNum = 21;
	public static final int waterNum = 73;
	public static final int downNum = 8;

	/**
	 * final fixes only the array references; entries stay zero until assigned, and FrameCache
	 * treats frameNum[animId] as the animation's length.
	 */
	public static final float[] time = new float[animNum];
	public static final int[] frameNum = new int[animNum];

}
