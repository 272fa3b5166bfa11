package com.torsaria.pay.login;

import android.widget.Toast;

/**
 * Stand-in for the payment service's callback (com.torsaria.pay.login): shows a payment's answer on
 * the recharge page.
 */
public class SetupCallback implements RechargeCallback {
	private final RechargeFragment fragment;

	public SetupCallback(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRechargeFinish(String orderId, int resultCode, String resultString) {
		Toast.makeText(fragment.getActivity(), resultString, Toast.LENGTH_LONG).show();
	}
}
