/*
 * Builds the asset path animations/<dName>/<resName>.png and loads it as an RGB565 pixmap through
 * the given Graphics.
 */
package com.belvalix.dino;

import com.belvalix.framework.Graphics;
import com.belvalix.framework.Graphics.PixmapFormat;
import com.belvalix.framework.Pixmap;

public class PixmapSDUtils {

	public static Pixmap loadPngFromSD(Graphics g, String dName, String resName) {
		return g.newPixmap("animations/" + dName + "/" + resName + ".png",
				PixmapFormat.RGB565);
	}

}
