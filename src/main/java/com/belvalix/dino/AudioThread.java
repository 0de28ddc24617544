/*
 * Background thread that listens to the microphone and plays back what it hears faster and higher
 * through SoundTouch, driving the character's LISTEN, TALK and BLINK animations via GameScreen.
 * Each pass reads one buffer and measures its level in dB. A loud buffer while BLINK is showing
 * starts capture, and captured buffers feed SoundTouch until the input stays quiet; the processed
 * samples are then drained to the audio device. Static flags shared with other classes steer it:
 * isAnySoundPlaying and the Help state make it sleep, and recordSwitch or isJimmyPlaying cut
 * capture or playback short.
 */
package com.belvalix.dino;

import android.content.Context;

import com.badlogic.gdx.audio.transform.SoundTouch;
import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;

import java.math.BigDecimal;

public class AudioThread extends Thread {
	private volatile boolean isRunning; // whether thread is running
	private volatile int BUFFSIZE = 0;
	// ////////////////////////////////////////////////////
	// 声音校准
	private static final double P0 = 0.000002; // 0 dB = 20 μPa (threshold
												// of human hearing)
	private int caliberationValue = CALIB_DEFAULT;
	private static final double SPL_1 = 105.0;
	private static final double SPL_2 = 110.0;
	private static final double SPL_3 = 115.0;
	private static final double SPL_REC = 98.0;// 录音声音
	private static final int CALIB_DEFAULT = -80;// 默认校准值

	// ///////////////////////////////////////////////////

	SoundTouch soundTouch;
	/**
	 * Counted in buffers, not time: capture ends after 20 consecutive buffers at or below SPL_REC.
	 */
	private static int REC_DEL_TIME = 20;
	private int recordDelayTimer = REC_DEL_TIME;
	public static boolean isJimmyPlaying = false;
	public static boolean recordSwitch = true;
	public static boolean isAnySoundPlaying = false;
	private boolean isStartRecord = false;
	AudioRecorder recorder = null;
	AudioDevice device = null;
	Context mContext = null;

	String PREFS_NAME = "SPLMETER";

	public AudioThread() {
		caliberationValue = CALIB_DEFAULT;
		isRunning = true;
		recorder = Assets.recorder;
		device = Assets.device;
		soundTouch = Assets.soundTouch;
		// Mono at 44100 Hz with tempo and pitch of 1.5 makes the playback one and a half times
		// faster and higher.
		soundTouch.setChannels(1);
		soundTouch.setSampleRate(44100);
		soundTouch.setTempo(1.5f);
		soundTouch.setPitch(1.5f);
		BUFFSIZE = recorder.getBuffSize();
	}

	public void startThread() {
		isRunning = true;
		// Thread.start can run only once per instance, so a stopped thread needs a new
		// AudioThread.
		this.start();// start thread
	}

	public void stopThread() {
		// Checked only at the top of the loop, so a capture or playback in progress finishes
		// before the thread exits.
		isRunning = false;
	}

	public void run() {
		try {
			recorder.startRecord();
			while (isRunning) {
				if (isAnySoundPlaying
						|| GameScreen.state == GameScreen.GameState.Help) {
					// Polls every 400 ms instead of recording the game's own sounds or listening
					// under the help screen.
					sleep(400);
				} else {
					int SIZE = BUFFSIZE;
					short[] tempBuffer = new short[SIZE];
					recorder.read(tempBuffer, 0, SIZE);
					double splValue = getSPL(tempBuffer, SIZE);
					//设置tongue动画，表示正在听
					//当前usb listen没有播放，如果有listen状态，而且npc不在播
					if (GameScreen.getCurrAnimId() == Consts.BLINK && splValue > SPL_REC) {
						isStartRecord = true;
						recordDelayTimer = REC_DEL_TIME; // 开始录音，重置倒计时
						GameScreen.setCurrAnimId(Consts.LISTEN);
					}
					// Drops leftover samples so that only the new capture is played back.
					soundTouch.clear();
					while (isStartRecord && recordSwitch) {
						if (isAnySoundPlaying) {
							// A game sound has started, so the capture is abandoned; samples
							// already queued are still drained below unless isJimmyPlaying is set.
							recordDelayTimer = 0;
							isStartRecord = false;
							break;
						}

						soundTouch.putSamples(tempBuffer, 0, SIZE);

						// 重新读一遍录音,此处为睡眠状态
						recorder.read(tempBuffer, 0, SIZE);
						// /////////////停止录音判断//////////////////
						// 1.音量低于阈值时倒计时
						double splRecordValue = getSPL(tempBuffer, SIZE);
						if (splRecordValue > SPL_REC) {
							recordDelayTimer = REC_DEL_TIME; // 存在输入，立刻重新计时
						} else {
							recordDelayTimer--;
						}
						// 2.倒计时结束则停止录音
						if (recordDelayTimer <= 0) {
							isStartRecord = false;
							// 3.清除播放标志位
							isJimmyPlaying = false;
						}
					}

					boolean isFinishPlayBack = false;
					int readSamples = 0;
					while ((readSamples = soundTouch.receiveSamples(tempBuffer,
							0, SIZE)) > 0 && !isJimmyPlaying && recordSwitch) {
						// 一边播录音的过程,也是睡眠过程
						isFinishPlayBack = true;
						// //////音量检测///////////
						double splPlayValue = getSPL(tempBuffer, SIZE);
						// 调用动画
						setTalkBySPL(splPlayValue);
						// ////////////////////////
						device.writeSamples(tempBuffer, 0, readSamples);// 把录音写入sound
																		// buffer，会被播放出来
					}
					// Only a pass that actually played something returns the animation to BLINK.
					if (isFinishPlayBack) {
						// 重置状态
						GameScreen.setCurrAnimId(Consts.BLINK);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (recorder != null) {
			recorder.dispose();
			device.dispose();
		}
	}

	public double round(double value, int num) {
		BigDecimal b = new BigDecimal(Double.toString(value));
		// Building from the decimal string makes half-up rounding act on the printed value, e.g.
		// 94.005 rounds to 94.01.
		return b.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private double getSPL(short[] pcmBuff, int length) {
		double power = 0.0D;
		for (int i = 0; i < length - 1; i++) {
			// Each product is at most 32768 squared, which still fits in an int before it is added
			// to the double sum.
			power += pcmBuff[i] * pcmBuff[i];
		}
		// RMS of the buffer, converted to dB against P0 and shifted by the calibration value. For
		// example, an RMS of 1000 gives about 174 dB, and with -80 that becomes 94 dB, which is
		// below SPL_REC. Silence counts as 0 dB, not minus infinity, which round cannot take.
		double value = Math.sqrt(power / length);
		double db = 20.0 * Math.log10(Math.max(value, P0) / P0);
		db += caliberationValue;
		return round(db, 2);
	}

	// 根据SPL改变接入动画强度
	private void setTalkBySPL(double spl) {
		if (spl > SPL_REC)
			GameScreen.setCurrAnimId(Consts.TALK);
	}

	public static void setRecordSwitch(boolean rs) {
		AudioThread.recordSwitch = rs;
	}
}
