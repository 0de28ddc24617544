/*
 * Decodes asset images into RGB_565 bitmaps and draws them through one canvas held over the frame
 * buffer, so every draw writes straight into the bitmap that the render view later scales onto the
 * screen. The reported width and height are the frame buffer's, not the display's.
 */
package com.belvalix.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.belvalix.framework.Graphics;
import com.belvalix.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/** Decodes pixmaps from the assets and draws them onto the frame buffer. */
public class AndroidGraphics implements Graphics {
	final AssetManager assets;
	final Bitmap frameBuffer;
	final Canvas canvas;

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB565 is the one format that the game asks for
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Stays null if the asset cannot be opened or decoded, so the one check below covers both
		// a missing file and an undecodable one.
		Bitmap bitmap = null;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '"
					+ fileName + "'");
		return new AndroidPixmap(bitmap);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// Only AndroidPixmap values can be drawn, because of the cast. With no paint the bitmap is
		// drawn at its own size, with x and y as its top-left corner.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	public int getWidth() {
		return frameBuffer.getWidth();
	}

	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
