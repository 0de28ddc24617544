/*
 * An image whose pixel width and height can be read.
 */
package com.belvalix.framework;

public interface Pixmap {
	public int getWidth();

	public int getHeight();
}
