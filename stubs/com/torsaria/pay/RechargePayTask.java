package com.torsaria.pay;

import android.content.Context;

import com.torsaria.pay.login.RechargeCallback;

import java.util.List;

/**
 * Stand-in for the payment service's bank, Alipay and Tenpay channels (com.torsaria.pay). Billing
 * can't be had here: every payment answers the callback unpaid.
 */
public class RechargePayTask {

	public void startPay(Context context, String orderId, String extraInfo, float money, String goodsName,
			String subject, String notifyUrl, RechargeCallback callback, int post, List<Integer> payTypeList,
			String payName) {
		callback.onRechargeFinish(orderId, -1, payName + "：支付服务在此不可用，未付款");
	}
}
