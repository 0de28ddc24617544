package com.belvalix.dino;

import com.belvalix.framework.Pixmap;

public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;
    
    final float frameDuration;
    final Pixmap[] keyFrames;

    /**
     * keyFrames is kept as passed, not copied, so later changes to the caller's array show up
     * here.
     */
    public Animation (float frameDuration, Pixmap... keyFrames) {
            this.frameDuration = frameDuration;
            this.keyFrames = keyFrames;
    }
    

    /**
     * Returns a Pixmap based on the so-called state time. This is the amount of seconds an object has spent in the state this
     * Animation instance represents. The mode specifies whether the animation is looping or non-looping.
     * 
     * @param stateTime
     * @param mode ANIMATION_LOOPING or ANIMATION_NONLOOPING
     * @param frameNum number of frames to cycle through when looping
     * @return the Pixmap representing the frame at the given state time.
     */	
    public Pixmap getKeyFrame (float stateTime, int mode,int frameNum) {
            // Whole frames elapsed, e.g. stateTime 0.5 with frameDuration 0.11 gives frame 4.
            int frameNumber = (int)(stateTime / frameDuration);
            // Non-looping holds on the last key frame. Looping wraps at frameNum, not
            // keyFrames.length, so frameNum must be between 1 and keyFrames.length, or the modulo
            // throws or indexes past the array.
            if (mode == ANIMATION_NONLOOPING)
                    frameNumber = Math.min(keyFrames.length - 1, frameNumber);
            else
                    frameNumber = frameNumber % frameNum;

            return keyFrames[frameNumber];
    }
    
}
