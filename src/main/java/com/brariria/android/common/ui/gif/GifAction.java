/*
 * Callback receiving a parse status flag and a frame index.
 */
package com.brariria.android.common.ui.gif;

public interface GifAction {
	void parseOk(boolean parseStatus, int frameIndex);
}
