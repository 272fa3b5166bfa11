package com.torsaria.pay;

import android.content.Context;

/**
 * Stand-in for the payment service's answer interface (com.torsaria.pay): the result of a pay call.
 * A resultCode of 0 means paid.
 */
public interface PayResultListener {
	public void onPayFinish(Context payViewContext, String orderId, int resultCode, String resultString,
			int payType, float amount, String goodsName);
}
