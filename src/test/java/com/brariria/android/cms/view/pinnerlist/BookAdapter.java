/*
 * Serves sections from a list of string lists, one inner list per section. Items are green 40px
 * TextViews and headers are 20px FrameLayouts coloured by section. A passed convertView is reused
 * only when it has the matching class; otherwise a new view is built.
 */
package com.brariria.android.cms.view.pinnerlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brariria.android.listener.LoadResourceListener;

import java.util.List;

/**
 * A caller's adapter, as the README's example writes one: headers 20px high in their section's
 * colour, items 40px high in green.
 */
class BookAdapter extends SectionedBaseAdapter<String> {

	/**
	 * Indexed by section number, so headers can be coloured for at most three sections.
	 */
	static final int[] HEADER_COLORS = { Color.RED, Color.BLUE, Color.YELLOW };

	List<List<String>> sections;

	BookAdapter(Context context, LoadResourceListener listener, List<List<String>> sections) {
		super(context, listener, "books");
		this.sections = sections;
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public int getCountForSection(int section) {
		return sections.get(section).size();
	}

	@Override
	public String getItem(int section, int position) {
		return sections.get(section).get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Unique while a section has fewer than 1000 items; section 2, position 1 gives 2001.
		return section * 1000 + position;
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
		view.setBackgroundColor(Color.GREEN);
		view.setText(getItem(section, position));
		// The tests expect this to call the listener once per section: at position count - 6 when
		// a section has over 6 items, else at its last item.
		loadMore(position, getCountForSection(section), listener);
		return view;
	}

	@Override
	public ViewGroup getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		FrameLayout header = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(mContext);
		// The fixed 20px height is what PinnedHeaderListView measures exactly when it pins this
		// header.
		header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
		header.setBackgroundColor(HEADER_COLORS[section]);
		return header;
	}
}
