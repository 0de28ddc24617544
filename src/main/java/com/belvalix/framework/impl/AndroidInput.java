package com.belvalix.framework.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belvalix.dino.Consts;
import com.belvalix.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the render view's touches and keys for the game thread. Touches are scaled into
 * frame-buffer coordinates; a fling or scroll gesture that starts on the belly (the FLING
 * rectangle) becomes a touch event of its own type.
 */
public class AndroidInput implements Input, View.OnTouchListener,
		View.OnKeyListener {
	final Bitmap frameBuffer;
	final GestureDetector gestureDetector;
	/**
	 * Added to on the UI thread and taken on the game thread, both under this object's lock.
	 */
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(Context context, final View view, Bitmap frameBuffer) {
		this.frameBuffer = frameBuffer;
		gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						// e1 is null when the detector missed the gesture's down, and then nothing
						// is added. The event keeps the gesture's starting point.
						return e1 != null && addTouchEvent(TouchEvent.TOUCH_FLING, view, e1);
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						return e1 != null && addTouchEvent(TouchEvent.TOUCH_SCROLL, view, e1);
					}
				});
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view needs focus to receive keys at all.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Every event goes to the detector, because it needs the whole sequence to recognise a
		// fling or scroll.
		gestureDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			addTouchEvent(TouchEvent.TOUCH_DOWN, view, event);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Adds a touch where the motion event is in the frame buffer. A gesture counts only where it
	 * starts on the belly.
	 */
	private synchronized boolean addTouchEvent(int type, View view, MotionEvent motion) {
		TouchEvent event = new TouchEvent();
		event.type = type;
		// Scaled into the frame buffer, for example x 540 on a 1080-wide view gives 160 of 320.
		event.x = (int) (motion.getX() * frameBuffer.getWidth() / view.getWidth());
		event.y = (int) (motion.getY() * frameBuffer.getHeight() / view.getHeight());
		// The rectangle excludes its low edges and includes its high ones.
		if (type != TouchEvent.TOUCH_DOWN
				&& !(event.x > Consts.FLING_X && event.x <= Consts.FLING_X + Consts.FLING_W
						&& event.y > Consts.FLING_Y && event.y <= Consts.FLING_Y + Consts.FLING_H))
			return false;
		touchEvents.add(event);
		return true;
	}

	public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
		// A multiple-key event is neither down nor up, so it is left out.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN
				: KeyEvent.KEY_UP;
		synchronized (this) {
			keyEvents.add(keyEvent);
		}
		// Returning false lets the platform handle the key as well.
		return false;
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		// Swapping the list gives each event to one caller only, and the caller owns the returned
		// list.
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
