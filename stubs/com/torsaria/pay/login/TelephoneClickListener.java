package com.torsaria.pay.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the payment service's phone line handler (com.torsaria.pay.login): opens the dialer
 * with the service number shown.
 */
public class TelephoneClickListener implements View.OnClickListener {
	private final RechargeFragment fragment;

	public TelephoneClickListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) v).getText())));
	}
}
