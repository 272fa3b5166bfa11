package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's interstitial ad (com.baidu.mobads), an ad server that can't be had
 * here: no ad ever loads, so every loadAd is logged and answers onAdFailed.
 */
public class InterstitialAd {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("InterstitialAd", "loadAd");
		if (listener != null)
			listener.onAdFailed("此处没有广告服务");
	}

	public void showAd(Activity activity) {
	}
}
