/*
 * Hosts RechargeFragment through RechargePage and checks the order summary and the four payment
 * types. It also checks the list's height, submitting with the chosen type, the show/hide row, and
 * shortening of user names. Views are found by resource name, and the main looper is idled after
 * setup so the committed fragment's views exist before they are read.
 */
package com.frank.havefun.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torsaria.pay.login.PayConfig;
import com.torsaria.pay.login.RechargeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargePageTest {

	private static View view(Activity page, String name) {
		// Ids are looked up by name in the app's package.
		return page.findViewById(page.getResources().getIdentifier(name, "id", page.getPackageName()));
	}

	private static String text(Activity page, String name) {
		return ((TextView) view(page, name)).getText().toString();
	}

	private static Activity open() {
		Activity page = Robolectric.buildActivity(RechargePage.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	@Test
	public void pageShowsTheOrderAndThePaymentTypes() {
		Activity page = open();
		assertNotNull(page.findViewById(995));
		assertEquals("1000金币", text(page, "bvgoodsName"));
		// The amount 6 is shown as ￥6.00 and the balance 12.5 as ￥12.50.
		assertEquals("￥6.00", text(page, "bvmoney"));
		// The 19-character name is cut to its first 11 characters plus "...".
		assertEquals("havefun_pla...", text(page, "bv_username"));
		assertEquals("￥12.50", text(page, "bv_balance"));
		ListView list = (ListView) view(page, "blistView");
		String[] types = {"银联手机充值", "支付宝充值", "财付通充值", "充值卡充值"};
		assertEquals(types.length, list.getAdapter().getCount());
		for (int i = 0; i < types.length; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(types[i], row.getText().toString());
			// Index 0 of the compound drawables is the one at the start of the text, so each type
			// row must carry an icon there.
			assertNotNull(row.getCompoundDrawables()[0]);
		}
		View row = list.getAdapter().getView(0, null, list);
		// measure(0, 0) passes UNSPECIFIED in both directions, which gives the row's natural
		// height.
		row.measure(0, 0);
		assertTrue(row.getMeasuredHeight() > 0);
		// The list is sized to show all four rows with their dividers: (row height + divider) × 4.
		assertEquals((row.getMeasuredHeight() + list.getDividerHeight()) * 4, list.getLayoutParams().height);
	}

	@Test
	public void submitPaysByTheChosenType() {
		Activity page = open();
		ListView list = (ListView) view(page, "blistView");
		// With nothing chosen, the first type is used. Tapping row 3 and then row 1 changes the
		// type named in the toast, and every payment is refused.
		view(page, "bp_btn_submit").performClick();
		assertEquals("银联手机充值：支付服务在此不可用，未付款", ShadowToast.getTextOfLatestToast());
		list.getChildAt(3).performClick();
		view(page, "bp_btn_submit").performClick();
		assertEquals("充值卡充值：支付服务在此不可用，未付款", ShadowToast.getTextOfLatestToast());
		list.getChildAt(1).performClick();
		view(page, "bp_btn_submit").performClick();
		assertEquals("支付宝充值：支付服务在此不可用，未付款", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showHideRowTogglesTheListAndAbout() {
		Activity page = open();
		View row = view(page, "bv_showex");
		// The row hides and shows both the list and the about text, and its label switches between
		// 展开 and 收起.
		row.performClick();
		assertEquals(View.GONE, view(page, "blistView").getVisibility());
		assertEquals(View.GONE, view(page, "about").getVisibility());
		assertEquals("展开", text(page, "bv_showhide"));
		row.performClick();
		assertEquals(View.VISIBLE, view(page, "blistView").getVisibility());
		assertEquals(View.VISIBLE, view(page, "about").getVisibility());
		assertEquals("收起", text(page, "bv_showhide"));
	}

	@Test
	public void userNamesUpToTwelveCharactersShowWhole() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RechargeFragment.newInstance(
				"1", "", 1f, "金币", "金币", null, new PayConfig(), null, "abcdefghijkl", 0f)).commit();
		// Pending transactions are run at once, so no looper idle is needed here.
		host.getSupportFragmentManager().executePendingTransactions();
		// Twelve characters is the longest name kept whole.
		assertEquals("abcdefghijkl", text(host, "bv_username"));
	}
}
