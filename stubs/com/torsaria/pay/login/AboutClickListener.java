package com.torsaria.pay.login;

import android.view.View;

import com.torsaria.pay.PayTools;

/**
 * Stand-in for the payment service's about line handler (com.torsaria.pay.login): shows what the
 * recharge page is.
 */
public class AboutClickListener implements View.OnClickListener {
	private final RechargeFragment fragment;

	public AboutClickListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		PayTools.showDialog(fragment.getActivity(), "关于", "充值页面由支付服务提供。此处是它的替身，不会真正付款。",
				android.R.drawable.ic_dialog_info, null);
	}
}
