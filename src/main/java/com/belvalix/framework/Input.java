package com.belvalix.framework;

import java.util.List;

public interface Input {
	/**
	 * type is KEY_DOWN or KEY_UP. keyCode is the platform's key code.
	 */
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	/**
	 * Types: 0 down, 3 fling and 4 scroll, the last two only for gestures that
	 * start on the belly.
	 */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_FLING = 3;
		public static final int TOUCH_SCROLL = 4;

		public int type;
		/**
		 * In frame-buffer pixels. A fling or scroll keeps the point where it started.
		 */
		public int x, y;
	}

	/** The touch events since the last call. */
	public List<TouchEvent> getTouchEvents();

	/** The key events since the last call. */
	public List<KeyEvent> getKeyEvents();
}
