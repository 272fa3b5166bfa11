package com.torsaria.pay.login;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for the payment service's submit button handler (com.torsaria.pay.login): starts the
 * payment of the chosen type for the order that RechargeFragment.newInstance stored.
 */
public class SubmitClickListener implements View.OnClickListener {
	private final RechargeFragment fragment;

	public SubmitClickListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Context context = fragment.getActivity();
		int listId = fragment.getResources().getIdentifier("blistView", "id", context.getPackageName());
		PayTypeAdapter adapter = (PayTypeAdapter) ((ListView) fragment.getView().findViewById(listId)).getAdapter();
		fragment.startPayByType(context, RechargeFragment.orderId, RechargeFragment.extraInfo,
				RechargeFragment.money, RechargeFragment.goodsName, RechargeFragment.subject,
				RechargeFragment.notifyUrl, RechargeFragment.getCallback(), adapter.selected, adapter.payTypeList);
	}
}
