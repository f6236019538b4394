/*
 * Draws a PinnedHeaderListView into a bitmap with native graphics and reads pixel colours to see
 * which header is pinned and where. It scrolls to three places: inside section 0, where section
 * 1's header is pushing section 0's header up, and inside section 1.
 */
package com.brariria.android.cms.view.pinnerlist;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinnedHeaderListViewTest {

	private final PinnedHeaderListView list = new PinnedHeaderListView(RuntimeEnvironment.getApplication());

	/** Scrolls the given row to the given top, lays the list out and draws it. */
	private Bitmap drawFrom(int row, int top) {
		list.setSelectionFromTop(row, top);
		// Measuring and laying out after setSelectionFromTop applies the scroll before the draw.
		list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
		list.layout(0, 0, 100, 200);
		Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		list.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void pinsTheHeaderOfTheFirstVisibleSectionAndLetsTheNextPushItUp() {
		// A zero divider keeps row tops at exact sums of the 20px and 40px heights used in the
		// pixel checks.
		list.setDividerHeight(0);
		// rows: 0 header, 1-5 section 0, 6 header, 7-11 section 1; headers 20px, items 40px
		list.setAdapter(new BookAdapter(RuntimeEnvironment.getApplication(), null,
				Arrays.asList(Arrays.asList("a", "b", "c", "d", "e"), Arrays.asList("f", "g", "h", "i", "j"))));

		// With row 2 at the top, the red header covers 0 to 20 over the item rows, and the item
		// shows green below it at 30.
		Bitmap bitmap = drawFrom(2, 0);
		assertEquals(Color.RED, bitmap.getPixel(50, 10));
		assertEquals(Color.GREEN, bitmap.getPixel(50, 30));

		// row 5 ends at 10, where section 1's header starts: the pinned header shows from -10 to 10
		bitmap = drawFrom(5, -30);
		assertEquals(Color.RED, bitmap.getPixel(50, 5));
		assertEquals(Color.BLUE, bitmap.getPixel(50, 15));

		// Row 8 belongs to section 1, so the pinned header is section 1's blue one.
		bitmap = drawFrom(8, 0);
		assertEquals(Color.BLUE, bitmap.getPixel(50, 10));
	}
}
