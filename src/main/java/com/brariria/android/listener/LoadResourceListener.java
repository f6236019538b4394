/*
 * A single callback with no arguments or result, so a lambda can implement it.
 */
package com.brariria.android.listener;

/**
 * Asked by an adapter to load the next page of resources when its rows near the end.
 */
public interface LoadResourceListener {
	void loadResource();
}
