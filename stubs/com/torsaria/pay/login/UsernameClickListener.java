package com.torsaria.pay.login;

import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the payment service's account (com.torsaria.pay.login), a sign-in service that can't
 * be had here: it tells the user so.
 */
public class UsernameClickListener implements View.OnClickListener {
	private final RechargeFragment fragment;

	public UsernameClickListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(fragment.getActivity(), "账户服务在此不可用", Toast.LENGTH_SHORT).show();
	}
}
