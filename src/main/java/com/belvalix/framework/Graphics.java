/*
 * Loads pixmaps from named files in a requested format and draws them at pixel positions onto a
 * surface whose size it reports.
 */
package com.belvalix.framework;

public interface Graphics {
	public static enum PixmapFormat {
		RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public int getWidth();

	public int getHeight();
}
