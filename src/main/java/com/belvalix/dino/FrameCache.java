/*
 * Streams animation frames one at a time through a single shared instance, keeping at most
 * CACHE_NUM images queued. getFrame turns elapsed time into a frame id, loads the next image file
 * by frame index when the queue is short, and hands out a new image only when the id changes. Once
 * as many images as frameNum[animId] have been handed out, the counters reset and
 * GameScreen.isCurrAnimFinished is set.
 */
package com.belvalix.dino;

import com.belvalix.framework.Graphics;
import com.belvalix.framework.Pixmap;
import com.belvalix.utils.Array;

public class FrameCache {
	int CACHE_NUM = 1;
	int ONCE_LOAD_NUM = 1;

	int loadedNum = 0;
	int drawedNum = 0;
	int frameId = 0;
	int currAnimId = 0;
	public static final Array<Pixmap> preloadQueue = new Array<Pixmap>();

	private static FrameCache instance;

	public static synchronized FrameCache getInstance() {
		if (instance == null) {
			instance = new FrameCache();
		}
		return instance;
	}

	public Pixmap getFrame(Graphics g, String dName, float animTime,
			float frameDuration, int animId) {
		// For example, 0.25 s at 0.11 s per frame gives frame 2.
		int tmpFrameId = (int) (animTime / frameDuration);
		// A new animation id, or the same animation started again (its clock went back to an
		// earlier frame), resets all counters and drops any queued frames.
		if (currAnimId != animId || tmpFrameId < frameId) {
			currAnimId = animId;
			drawedNum = 0;
			loadedNum = 0;
			preloadQueue.clear();
		}
		if (preloadQueue.size < CACHE_NUM) {
			// load more
			int i = 0;
			for (; i < ONCE_LOAD_NUM && loadedNum + i < Consts.frameNum[animId]; i++) {
				Pixmap tmpImg = g
						.newPixmap("animations/" + dName + "/" + (loadedNum + i)
								+ ".jpg", Graphics.PixmapFormat.RGB565);
				preloadQueue.add(tmpImg);
			}
			loadedNum += i;
		}
		Pixmap img;
		if (frameId != tmpFrameId) {
			frameId = tmpFrameId;
			drawedNum++;
			img = preloadQueue.removeIndex(0);
		} else {
			img = preloadQueue.get(0);
		}
		if (drawedNum == Consts.frameNum[animId]) {
			drawedNum = 0;
			loadedNum = 0;
			GameScreen.isCurrAnimFinished = true;
		}
		return img;
	}

}
