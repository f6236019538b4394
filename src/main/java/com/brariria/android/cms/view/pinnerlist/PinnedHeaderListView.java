/*
 * Draws a section header pinned over the top of the list after the rows are drawn. Each draw pass
 * asks a sectioned adapter for the section of the first visible row. It gets or reuses a header
 * view for that section, measures it to the list's width, and draws it at the top. When the next
 * row is a section header whose top has risen above the pinned header's bottom, the pinned header
 * moves up by the overlap.
 */
package com.brariria.android.cms.view.pinnerlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that draws, over its top, the header of the section of the first visible row; the
 * next section header pushes it up as it scrolls in.
 */
public class PinnedHeaderListView extends ListView {

	/**
	 * Only an adapter that also implements this gets a pinned header; with any other adapter the
	 * list draws as a plain ListView.
	 */
	public static interface PinnedSectionedHeaderAdapter {
		boolean isSectionHeader(int position);

		int getSectionForPosition(int position);

		View getSectionHeaderView(int section, View convertView, ViewGroup parent);

		int getSectionHeaderViewType(int section);
	}

	/**
	 * The header is kept between draws and handed back as convertView only when the new section's
	 * header view type equals mCurrentHeaderViewType.
	 */
	private View mCurrentHeader;
	private int mCurrentHeaderViewType;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Rows are drawn first, so the header lands on top of them.
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		if (!(adapter instanceof PinnedSectionedHeaderAdapter) || adapter.getCount() == 0) {
			return;
		}
		PinnedSectionedHeaderAdapter sectioned = (PinnedSectionedHeaderAdapter) adapter;
		int firstVisible = getFirstVisiblePosition();
		int section = sectioned.getSectionForPosition(firstVisible);
		int viewType = sectioned.getSectionHeaderViewType(section);
		View convertView = mCurrentHeader != null && viewType == mCurrentHeaderViewType ? mCurrentHeader : null;
		mCurrentHeader = sectioned.getSectionHeaderView(section, convertView, this);
		mCurrentHeaderViewType = viewType;

		ViewGroup.LayoutParams params = mCurrentHeader.getLayoutParams();
		// A positive fixed height in the header's layout params is measured exactly; no params,
		// match_parent or wrap_content leave the height unspecified, so the header takes its
		// natural height.
		int heightSpec = params != null && params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mCurrentHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), heightSpec);
		mCurrentHeader.layout(0, 0, mCurrentHeader.getMeasuredWidth(), mCurrentHeader.getMeasuredHeight());

		int headerOffset = 0;
		View next = getChildAt(1);
		// getChildAt(1) is the row at firstVisible + 1. With a 20px header and that header row's
		// top at 10, the offset is 10 - 20 = -10, so the pinned header is drawn from -10 to 10.
		if (next != null && sectioned.isSectionHeader(firstVisible + 1) && next.getTop() < mCurrentHeader.getMeasuredHeight()) {
			headerOffset = next.getTop() - mCurrentHeader.getMeasuredHeight();
		}
		int saveCount = canvas.save();
		canvas.translate(0, headerOffset);
		mCurrentHeader.draw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
