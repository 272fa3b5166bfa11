package com.frank.havefun.examples;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.unionpay.mobile.android.model.c;
import com.unionpay.mobile.android.nocard.views.listview.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Example caller of the card list: three cards, the first two with the list's icon, and a toast
 * naming the card tapped.
 */
public class CardList extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final List<c> cards = Arrays.asList(new c("工商银行储蓄卡", 0), new c("招商银行信用卡", 0), new c("使用新卡", 1));
		a_2 list = new a_2(this, cards, new a_2.b() {
			@Override
			public void a(int pos) {
				Toast.makeText(CardList.this, cards.get(pos).c(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void b(int pos) {
			}
		});
		list.a(Collections.singletonList(getResources().getDrawable(android.R.drawable.star_big_on)));
		list.b();
		setContentView(list);
	}
}
