package com.baidu.mobads;

/**
 * Stand-in for the ad service's interstitial listener (com.baidu.mobads).
 */
public interface InterstitialAdListener {
	public void onAdReady();

	public void onAdPresent();

	public void onAdClick(InterstitialAd ad);

	public void onAdDismissed();

	public void onAdFailed(String reason);
}
