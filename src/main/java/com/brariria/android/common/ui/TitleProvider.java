package com.brariria.android.common.ui;

/**
 * A TitleProvider provides the titles of pages to be indicated by a
 * page indicator.
 */
public interface TitleProvider {
	/**
	 * Look up the title for the given page in the ViewPager.
	 * 
	 * @param position position in the ViewPager
	 * @return A title for the requested page
	 */
	public abstract String getTitle(int position);
}
