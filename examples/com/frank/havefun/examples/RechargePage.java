package com.frank.havefun.examples;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torsaria.pay.login.PayConfig;
import com.torsaria.pay.login.RechargeFragment;

/**
 * Example host of the recharge page: shows RechargeFragment for an order, a user name and a
 * balance.
 */
public class RechargePage extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			RechargeFragment page = RechargeFragment.newInstance("20261217000001", "", 6f, "1000金币",
					"你比划我来猜1000金币", null, new PayConfig(), null, "havefun_player_0001", 12.5f);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		}
	}
}
