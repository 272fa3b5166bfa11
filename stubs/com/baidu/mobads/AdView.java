package com.baidu.mobads;

import android.content.Context;

/**
 * Stand-in for the ad service's registration (com.baidu.mobads), an ad server that can't be had
 * here: the app's id and secret are taken and not used.
 */
public class AdView {

	public static void setAppSid(Context context, String appSid) {
	}

	public static void setAppSec(Context context, String appSec) {
	}
}
