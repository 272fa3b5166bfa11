package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the statistics service (com.baidu.mobstat), which reports to a server that can't be
 * had here: every call does nothing.
 */
public class StatService {

	public static void setAppKey(String appKey) {
	}

	public static void setAppChannel(Context context, String channel, boolean saveChannel) {
	}

	public static void setOn(Context context, int exceptionAnalysis) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
