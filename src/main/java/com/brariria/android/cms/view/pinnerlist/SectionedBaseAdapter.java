/*
 * Flattens sectioned data into the flat row list a ListView expects, where each section takes one
 * header row followed by its item rows. Subclasses supply section counts, item counts, items, ids
 * and views. getView, getItem, getItemId and getItemViewType map a flat position back to a section
 * and an index within it, then call those callbacks. Counts and position lookups are cached, and
 * both notify methods clear the caches. Subclasses must therefore call one of them after their
 * data changes, or stale counts are returned.
 */
package com.brariria.android.cms.view.pinnerlist;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brariria.android.listener.LoadResourceListener;

public abstract class SectionedBaseAdapter<T> extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

	/**
	 * Distance from the end at which loadMore fires the listener, used only when the list holds
	 * more than this many rows.
	 */
	public static final int LOAD_MORE_FROM_POSITION = 6;

	/**
	 * Both defaults are zero, which does not clash, because getItemViewType numbers header types
	 * after all item types.
	 */
	private static int HEADER_VIEW_TYPE = 0;
	private static int ITEM_VIEW_TYPE = 0;

	/**
	 * Lazily filled caches: flat position to section, flat position to index within its section,
	 * and section to item count.
	 */
	private SparseArray<Integer> mSectionCache;
	private SparseArray<Integer> mSectionPositionCache;
	private SparseArray<Integer> mSectionCountCache;

	/**
	 * A value of -1 marks these as not yet computed, since zero is a valid cached count.
	 */
	private int mCount;
	private int mSectionCount;

	public Context mContext;

	public LoadResourceListener listener = null;

	public String parentModuleCode; // 父级模块code

	public LayoutInflater mLayoutInflater;

	public SectionedBaseAdapter(Context context, LoadResourceListener listener, String parentModuleCode) {
		this.parentModuleCode = parentModuleCode;
		mContext = context;
		this.listener = listener;
		mLayoutInflater = LayoutInflater.from(context);
		mSectionCache = new SparseArray<Integer>();
		mSectionPositionCache = new SparseArray<Integer>();
		mSectionCountCache = new SparseArray<Integer>();
		mCount = -1;
		mSectionCount = -1;
	}

	@Override
	public void notifyDataSetChanged() {
		mSectionCache.clear();
		mSectionPositionCache.clear();
		mSectionCountCache.clear();
		mCount = -1;
		mSectionCount = -1;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		mSectionCache.clear();
		mSectionPositionCache.clear();
		mSectionCountCache.clear();
		mCount = -1;
		mSectionCount = -1;
		super.notifyDataSetInvalidated();
	}

	@Override
	public final int getCount() {
		if (mCount >= 0) {
			return mCount;
		}

		// Each section adds its items plus one header row, so sections of 2 and 3 items give 3 + 4
		// = 7 rows.
		int count = 0;
		for (int i = 0; i < internalGetSectionCount(); i++) {
			count += internalGetCountForSection(i) + 1;
		}

		mCount = count;
		return count;
	}

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract T getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	@Override
	public abstract ViewGroup getSectionHeaderView(int section, View convertView, ViewGroup parent);

	@Override
	public final T getItem(int position) {
		return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
	}

	@Override
	public final long getItemId(int position) {
		return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return (isSectionHeader(position)) ? getSectionHeaderView(getSectionForPosition(position), convertView, parent)
				: getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position), convertView, parent);
	}

	@Override
	public final int getItemViewType(int position) {
		// getSectionHeaderViewType must stay below getSectionHeaderViewTypeCount, and item types
		// below getItemViewTypeCount, for the result to stay under getViewTypeCount.
		return isSectionHeader(position) ? (getItemViewTypeCount() + getSectionHeaderViewType(getSectionForPosition(position))) : getItemViewType(getSectionForPosition(position),
				getPositionInSectionForPosition(position));
	}

	@Override
	public final int getViewTypeCount() {
		return getItemViewTypeCount() + getSectionHeaderViewTypeCount();
	}

	@Override
	public final int getSectionForPosition(int position) {
		Integer section = mSectionCache.get(position);
		if (section != null) {
			return section;
		}

		// Section i covers rows from offset up to offset + items + 1. With sections of 2 and 3
		// items, position 4 falls in 3..6 and maps to section 1.
		int offset = 0;
		for (int i = 0; i < internalGetSectionCount(); i++) {
			final int sectionCount = internalGetCountForSection(i);
			final int newOffset = offset + sectionCount + 1;
			if (position >= offset && position < newOffset) {
				mSectionCache.put(position, i);
				return i;
			}
			offset = newOffset;
		}
		// Positions past the last row fall back to section 0.
		return 0;
	}

	public int getPositionInSectionForPosition(int position) {
		Integer offset = mSectionPositionCache.get(position);
		if (offset != null) {
			return offset;
		}

		offset = 0;
		for (int i = 0; i < internalGetSectionCount(); i++) {
			final int sectionCount = internalGetCountForSection(i);
			final int lastOffset = offset;

			offset = offset + sectionCount + 1;
			if (position >= lastOffset && position < offset) {
				// Subtracting one skips the header row. The header itself maps to -1, and position
				// 4 in the example above maps to index 0 of section 1.
				int pos = position - lastOffset - 1;
				mSectionPositionCache.put(position, pos);
				return pos;
			}
		}
		// Positions past the last row fall back to index 0.
		return 0;
	}

	/**
	 * Uses the listener passed in rather than the field. With 20 rows it fires at position 14.
	 * With six rows or fewer it fires only at the last row.
	 */
	public void loadMore(int position, int count, LoadResourceListener listener) {
		if (count > LOAD_MORE_FROM_POSITION) {
			if (position == count - LOAD_MORE_FROM_POSITION) {
				if (listener != null) {
					listener.loadResource();
				}
			}
		} else {
			if (position == count - 1) {
				if (listener != null) {
					listener.loadResource();
				}
			}
		}
	}

	@Override
	public final boolean isSectionHeader(int position) {
		// A header sits at each section's starting offset, and the loop stops early once the
		// position lies before the current offset. Unlike the other lookups, this result is not
		// cached.
		int offset = 0;
		for (int i = 0; i < internalGetSectionCount(); i++) {
			if (position == offset) {
				return true;
			} else if (position < offset) {
				return false;
			}
			offset += internalGetCountForSection(i) + 1;
		}
		return false;
	}

	public int getItemViewType(int section, int position) {
		return ITEM_VIEW_TYPE;
	}

	public int getItemViewTypeCount() {
		return 1;
	}

	@Override
	public int getSectionHeaderViewType(int section) {
		return HEADER_VIEW_TYPE;
	}

	public int getSectionHeaderViewTypeCount() {
		return 1;
	}

	/**
	 * getCountForSection is called at most once per section between notifications.
	 */
	private int internalGetCountForSection(int section) {
		final Integer count = mSectionCountCache.get(section);
		if (count != null) {
			return count;
		}

		final int result = getCountForSection(section);
		mSectionCountCache.put(section, result);
		return result;
	}

	private int internalGetSectionCount() {
		if (mSectionCount >= 0) {
			return mSectionCount;
		}

		mSectionCount = getSectionCount();
		return mSectionCount;
	}

}
