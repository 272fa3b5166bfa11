package com.torsaria.pay.login;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the payment service's show/hide row handler (com.torsaria.pay.login): toggles the
 * list of payment types and the about line, and switches the row's word between show more (txt30)
 * and show less (txt32).
 */
public class ShowHideClickListener implements View.OnClickListener {
	private final ListView listView;
	private final TextView about;
	private final TextView showHide;
	private final int txt30;
	private final int txt32;

	public ShowHideClickListener(RechargeFragment fragment, ListView listView, TextView about,
			TextView showHide, int txt30, int txt32) {
		this.listView = listView;
		this.about = about;
		this.showHide = showHide;
		this.txt30 = txt30;
		this.txt32 = txt32;
	}

	@Override
	public void onClick(View v) {
		boolean show = listView.getVisibility() != View.VISIBLE;
		listView.setVisibility(show ? View.VISIBLE : View.GONE);
		about.setVisibility(show ? View.VISIBLE : View.GONE);
		showHide.setText(show ? txt32 : txt30);
	}
}
