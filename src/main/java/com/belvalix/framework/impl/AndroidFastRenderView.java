package com.belvalix.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game loop, on its own thread: each frame the current screen is updated and presented, then
 * the frame buffer is scaled onto the surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	final AndroidGame game;
	final Bitmap frameBuffer;
	final SurfaceHolder holder;
	Thread renderThread;
	/**
	 * Volatile, so the game thread sees pause's false without a lock.
	 */
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	/**
	 * Must alternate with pause: each call starts a new thread, and pause joins only the latest.
	 */
	public void resume() {
		running = true;
		renderThread = new Thread(this, "game thread");
		renderThread.start();
	}

	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Seconds since the previous frame, for example 16,000,000 ns gives 0.016. The first
			// frame's value is near zero.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			// a host with no display, as Robolectric is, gives no surface
			if (holder.getSurface() == null || !holder.getSurface().isValid()) {
				// nothing waits for the display's refresh: keep to about 60 frames a second
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
				}
				continue;
			}
			// Reached only with a valid surface. Without one, the lock would give no canvas.
			Canvas canvas = holder.lockCanvas();
			canvas.getClipBounds(dstRect);
			// A null source stretches the whole frame buffer over the clip bounds, whatever the
			// aspect ratio.
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause() {
		running = false;
		// Interrupts are swallowed, so pause returns only once the game thread has ended.
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
			}
		}
	}
}
