package com.torsaria.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the payment service (com.torsaria.pay), which is billing and can't be had here. No
 * payment is made: every pay call answers unpaid, unless a test's own call to setPaid has switched it
 * to paid.
 */
public class PayConnect {
	private static PayConnect instance;
	private static boolean paid = false;

	private PayConnect() {
	}

	public static PayConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static PayConnect getInstance(Context context) {
		if (instance == null)
			instance = new PayConnect();
		return instance;
	}

	/** For tests only: the app never calls this. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : Build.UNKNOWN;
	}

	public void pay(Activity activity, String orderId, String userId, float price, String goodsName,
			String goodsDesc, String notifyUrl, PayResultListener listener) {
		if (paid)
			listener.onPayFinish(activity, orderId, 0, "支付成功", 0, price, goodsName);
		else
			listener.onPayFinish(activity, orderId, -1, "支付服务在此不可用，未付款", 0, price, goodsName);
	}

	/** No pay view is opened here, so there is none to close. */
	public void closePayView(Context context) {
	}

	/** The order is only confirmed to the payment server, which isn't here. */
	public void confirm(String orderId, int payType) {
	}

	public void close() {
		instance = null;
	}
}
