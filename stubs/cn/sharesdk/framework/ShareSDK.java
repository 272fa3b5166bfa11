package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the social sharing service (cn.sharesdk), which signs in to social platforms that
 * can't be had here: starting and stopping it does nothing.
 */
public class ShareSDK {

	public static void initSDK(Context context, String appKey) {
	}

	public static void stopSDK(Context context) {
	}
}
