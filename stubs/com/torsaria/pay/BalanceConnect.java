package com.torsaria.pay;

import android.content.Context;

import com.torsaria.pay.login.RechargeCallback;

/**
 * Stand-in for the payment service's prepaid card channel (com.torsaria.pay). Billing can't be had
 * here: every card payment answers the callback unpaid.
 */
public class BalanceConnect {
	private static BalanceConnect instance;

	public static BalanceConnect getInstance(Context context) {
		if (instance == null)
			instance = new BalanceConnect();
		return instance;
	}

	public void cardPay(Context context, String orderId, String extraInfo, float money, String goodsName,
			String subject, String notifyUrl, RechargeCallback callback) {
		callback.onRechargeFinish(orderId, -1, "充值卡充值：支付服务在此不可用，未付款");
	}
}
