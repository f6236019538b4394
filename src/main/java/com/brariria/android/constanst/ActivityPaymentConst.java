package com.brariria.android.constanst;

/**
 * Integer codes for activity states and join results. State and result values overlap, so context
 * tells them apart.
 */
public class ActivityPaymentConst {

	public static final int STATE_ACTIVE = 0; // 后台启用
	public static final int STATE_JOINED = 1; // 手机端状态：已参加

	/**
	 * 活动参与结果
	 */
	public static final int ACTIVITY_JOIN_SUCCEED = 1; // 活动参与成功
	public static final int ACTIVITY_JOIN_FAILED = 2; // 活动参与失败
	public static final int ACTIVITY_EXPIRED = 3; // 活动已过期

}
