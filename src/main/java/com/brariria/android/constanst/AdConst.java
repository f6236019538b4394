package com.brariria.android.constanst;

/**
 * String codes for ad actions: opening an in-app page, downloading a file, opening an external
 * link, or combinations.
 */
public class AdConst {

	public static final String TYPE_GOTO_PAGE = "11"; // 转向应用内部门户页面
	public static final String TYPE_DOWNLOAD = "12"; // 广告文件下载并后置回调
	public static final String TYPE_OUT_LINK = "13"; // 转向外部链接地址
	public static final String TYPE_DOWNLOAD_AND_GOTO_PAGE = "14"; // 广告文件下载并前置回调

	public static final String TYPE_DOWNLOAD_AND_GOTO_BROWSER = "15";

}
