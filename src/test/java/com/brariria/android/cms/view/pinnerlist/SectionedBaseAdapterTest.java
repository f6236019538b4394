/*
 * Tests SectionedBaseAdapter's row mapping through BookAdapter. Each section gives one header row
 * followed by its items, even when it is empty. After notifyDataSetChanged or
 * notifyDataSetInvalidated, counts and mappings must be worked out again from the changed data.
 * The load listener must fire once near the end of each section, and walking all rows with a null
 * listener must not throw.
 */
package com.brariria.android.cms.view.pinnerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionedBaseAdapterTest {

	private static List<String> items(int count) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			items.add("item" + i);
		}
		return items;
	}

	/**
	 * A null loads list gives a null listener; otherwise each call adds to loads so a test can
	 * count the calls.
	 */
	private static BookAdapter adapter(final List<Integer> loads, List<List<String>> sections) {
		return new BookAdapter(RuntimeEnvironment.getApplication(), loads == null ? null : () -> loads.add(1), sections);
	}

	@Test
	public void mapsRowsToSectionsHeadersAndItems() {
		BookAdapter adapter = adapter(null, Arrays.asList(Arrays.asList("a", "b"), Collections.<String>emptyList(), Arrays.asList("c", "d", "e")));
		// rows: 0 header, 1 a, 2 b, 3 header (empty section), 4 header, 5 c, 6 d, 7 e
		assertEquals(8, adapter.getCount());
		// Expected section and in-section position for each row. -1 marks a header row, which must
		// also report view type 1, while items report type 0.
		int[] sections = { 0, 0, 0, 1, 2, 2, 2, 2 };
		int[] positions = { -1, 0, 1, -1, -1, 0, 1, 2 };
		for (int row = 0; row < 8; row++) {
			assertEquals(sections[row], adapter.getSectionForPosition(row));
			assertEquals(positions[row], adapter.getPositionInSectionForPosition(row));
			assertEquals(positions[row] < 0, adapter.isSectionHeader(row));
			assertEquals(positions[row] < 0 ? 1 : 0, adapter.getItemViewType(row));
		}
		assertEquals(2, adapter.getViewTypeCount());
		assertEquals("d", adapter.getItem(6));
		// Row 6 is section 2, position 1, so the id is 2 * 1000 + 1.
		assertEquals(2001, adapter.getItemId(6));
		assertEquals("b", ((TextView) adapter.getView(2, null, null)).getText().toString());
		assertTrue(adapter.getView(4, null, null) instanceof FrameLayout);
		// past the end: section 0, position 0
		assertEquals(0, adapter.getSectionForPosition(8));
		assertEquals(0, adapter.getPositionInSectionForPosition(8));
		assertEquals("a", adapter.getItem(8));
	}

	@Test
	public void notifyMethodsForgetCachedCounts() {
		List<List<String>> data = new ArrayList<List<String>>(Arrays.asList(items(2), items(3)));
		BookAdapter adapter = adapter(null, data);
		// Sections of 2 and 3 items plus two headers give 7 rows: 0 header, 1-2, 3 header, 4-6.
		// Row 4 is section 1's first item.
		assertEquals(7, adapter.getCount());
		assertEquals(1, adapter.getSectionForPosition(4));
		assertEquals(0, adapter.getPositionInSectionForPosition(4));

		data.set(0, items(4));
		data.add(items(1));
		adapter.notifyDataSetChanged();
		// The sections now hold 4, 3 and 1 items, so 8 items plus 3 headers make 11 rows. Row 4 is
		// section 0's last item and row 6 is section 1's first.
		assertEquals(11, adapter.getCount());
		assertEquals(0, adapter.getSectionForPosition(4));
		assertEquals(3, adapter.getPositionInSectionForPosition(4));
		assertEquals(1, adapter.getSectionForPosition(6));
		assertEquals(0, adapter.getPositionInSectionForPosition(6));

		data.set(0, items(6));
		data.subList(1, 3).clear();
		adapter.notifyDataSetInvalidated();
		// Only one section of 6 items remains, so there are 7 rows and row 6 is its last item, at
		// position 5.
		assertEquals(7, adapter.getCount());
		assertEquals(0, adapter.getSectionForPosition(6));
		assertEquals(5, adapter.getPositionInSectionForPosition(6));
	}

	@Test
	public void loadMoreFiresOnceNearTheEndOfEachSection() {
		List<Integer> loads = new ArrayList<Integer>();
		BookAdapter adapter = adapter(loads, Arrays.asList(items(10), items(3)));
		List<Integer> firedAt = new ArrayList<Integer>();
		// Only item rows reach getItemView, where BookAdapter calls loadMore. A row is recorded
		// when the listener count grows.
		for (int row = 0; row < adapter.getCount(); row++) {
			int before = loads.size();
			adapter.getView(row, null, null);
			if (loads.size() > before) {
				firedAt.add(row);
			}
		}
		// over 6 items: the item at 10 - 6; else the last item
		assertEquals(Arrays.asList(5, 14), firedAt);

		// The same walk with a null listener; it passes as long as nothing throws.
		BookAdapter silent = adapter(null, Arrays.asList(items(10), items(3)));
		for (int row = 0; row < silent.getCount(); row++) {
			silent.getView(row, null, null);
		}
	}
}
