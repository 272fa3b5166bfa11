package com.torsaria.pay.login;

/**
 * Stand-in for the payment service's answer interface (com.torsaria.pay.login): the result of a
 * payment started from RechargeFragment. A resultCode of 0 means paid.
 */
public interface RechargeCallback {
	public void onRechargeFinish(String orderId, int resultCode, String resultString);
}
