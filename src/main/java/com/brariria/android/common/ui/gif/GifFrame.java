package com.brariria.android.common.ui.gif;

import android.graphics.Bitmap;

/**
 * Holds one frame bitmap and its delay, linked to the next frame to form a chain.
 */
public class GifFrame {

	/* 图片的信息 */
	public Bitmap image; // 帧图片

	public int delay; // 帧延迟
	public GifFrame nextFrame = null; // 对下一帧的引用

	public GifFrame(Bitmap im, int dl) {
		image = im;
		delay = dl;
	}

}
