/*
 * Holds a decoded bitmap as a Pixmap; AndroidGraphics reads its bitmap field directly to draw it.
 */
package com.belvalix.framework.impl;

import android.graphics.Bitmap;

import com.belvalix.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
