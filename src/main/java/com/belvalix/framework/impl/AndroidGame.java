package com.belvalix.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belvalix.dino.R;
import com.belvalix.framework.Audio;
import com.belvalix.framework.Game;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Input;
import com.belvalix.framework.Screen;

/**
 * The activity that runs a game: it lays out R.layout.main, puts the render view, whose thread is
 * the game loop, into the lunar container and hands graphics, input and audio to the screens.
 */
public abstract class AndroidGame extends Activity implements Game {
	/** GameScreen's hit boxes are in this frame buffer's space. */
	static final int FRAME_BUFFER_WIDTH = 320;
	static final int FRAME_BUFFER_HEIGHT = 480;

	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	/**
	 * Volatile, because the game thread reads it each frame.
	 */
	volatile Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		// RGB_565, the same format the pixmaps decode to. The buffer is scaled to the surface each
		// frame.
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH,
				FRAME_BUFFER_HEIGHT, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		((ViewGroup) findViewById(R.id.lunar)).addView(renderView);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		input = new AndroidInput(this, renderView, frameBuffer);
		audio = new AndroidAudio(this);
		// Comes last, so a start screen can already reach graphics, input and audio.
		screen = getStartScreen();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen resumes before the loop starts, so its first update finds it resumed.
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The game thread is joined first, so no frame runs on a paused or disposed screen.
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	public Input getInput() {
		return input;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Audio getAudio() {
		return audio;
	}

	/**
	 * The new screen is resumed before it is published to the game thread.
	 */
	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public abstract Screen getStartScreen();
}
