package com.torsaria.pay.login;

import android.content.DialogInterface;

/**
 * Stand-in for the payment service's no-payment dialog handler (com.torsaria.pay.login): closes the
 * recharge page.
 */
public class NoPayDialogListener implements DialogInterface.OnClickListener {
	private final RechargeFragment fragment;

	public NoPayDialogListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.getActivity().finish();
	}
}
