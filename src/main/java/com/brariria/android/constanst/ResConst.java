package com.brariria.android.constanst;

/**
 * Six-digit string codes for app, game and read resource actions.
 */
public class ResConst {

	/**
	 * 任务资源action-前台分发
	 */
	public static final String ACTION_APP = "007001";
	public static final String ACTION_GAME = "007002";
	public static final String ACTION_READ = "007004";

}
