/*
 * Drives MainActivity under Robolectric and checks the coin display, category grid, coin dialog,
 * category purchase and share button. Each test starts from a fresh AppConnect, closed before the
 * activity is built, and clears PayConnect's paid flag afterwards, so no total or payment carries
 * over into the next test. AppConnect answers on the main looper, so the helpers idle the looper
 * after each click before reading dialogs, coins or totals.
 */
package com.frank.havefun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.torsaria.pay.PayConnect;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;

	@Before
	public void start() {
		// Closing drops the shared AppConnect instance, so the activity built next meets a total
		// of 0 instead of the previous test's total.
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).close();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	@After
	public void unpaid() {
		// The paid flag is static, so leaving it set would make payments in later tests succeed.
		PayConnect.setPaid(false);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The points service's total, asked as the app asks it. */
	static int servicePoints() {
		// The one-element array lets the anonymous callback hand back the total; -1 is returned if
		// no success answer arrives, for example when the request fails.
		final int[] total = {-1};
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).getPoints(new UpdatePointsNotifier() {
			@Override
			public void getUpdatePoints(String currency, int points) {
				total[0] = points;
			}

			@Override
			public void getUpdatePointsFailed(String error) {
			}
		});
		// Answers are posted to the main looper, so without idling the callback has not run yet
		// and -1 would be returned.
		idle();
		return total[0];
	}

	private String coins() {
		return ((TextView) main.findViewById(R.id.coinsT)).getText().toString();
	}

	private View gridItem(int position) {
		return ((GridView) main.findViewById(R.id.grid)).getChildAt(position);
	}

	/** Clicks a view and returns the latest dialog. */
	private Dialog click(View parent, int id) {
		parent.findViewById(id).performClick();
		idle();
		// This is whichever dialog was shown last, which can be an earlier one if the click opened
		// none.
		return ShadowDialog.getLatestDialog();
	}

	private Dialog click(Dialog dialog, int id) {
		return click(dialog.getWindow().getDecorView(), id);
	}

	private Dialog coinDialog() {
		// Tapping the coin count opens the coin dialog with its free-coins, buy and cancel
		// buttons.
		return click(main.getWindow().getDecorView(), R.id.coinsT);
	}

	@Test
	public void mainScreenShowsCoinsAndCategories() {
		assertEquals("1980", coins());
		assertEquals(6, ((GridView) main.findViewById(R.id.grid)).getChildCount());
		String[] names = {"动物", "职业", "动作", "美食", "物品", "成语"};
		// A null entry means the category is open from the start, so its buy button must be GONE;
		// the other entries give the expected button text.
		String[] buy = {null, null, "56", "46", "26", "18"};
		for (int i = 0; i < 6; i++) {
			assertEquals(names[i], ((Button) gridItem(i).findViewById(R.id.gridBtn)).getText().toString());
			Button buyB = (Button) gridItem(i).findViewById(R.id.buyB);
			assertEquals(buy[i] == null ? View.GONE : View.VISIBLE, buyB.getVisibility());
			if (buy[i] != null)
				assertEquals(buy[i], buyB.getText().toString());
		}
	}

	@Test
	public void coinsAreReconciledWithThePointsService() {
		// Higher locally: the service is awarded the difference.
		assertEquals(1980, servicePoints());
		assertEquals(1980, MainActivity.character.getCoins());
		// Lower locally: the service's total, raised elsewhere, replaces the local count.
		AppConnect.getInstance(main).awardPoints(500, MainActivity.character);
		idle();
		assertEquals(2480, MainActivity.character.getCoins());
		assertEquals(2480, servicePoints());
	}

	@Test
	public void freeCoinsAndFeedbackShowTheirStandIns() {
		Dialog dialog = coinDialog();
		// Coins are changed while the dialog is open, so the 2100 read afterwards shows the
		// display was refreshed when the offers wall closed. No idle is needed because that close
		// listener is called synchronously.
		MainActivity.character.setCoins(2100);
		dialog.findViewById(R.id.freeBtn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("此处没有可显示的免费金币任务", ShadowToast.getTextOfLatestToast());
		assertEquals("2100", coins());

		main.findViewById(R.id.FeedbackbtnM).performClick();
		assertEquals("反馈页面在此不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidPaymentLeavesTheCoins() {
		// With the paid flag off, the purchase is refused and both the shown count and the service
		// total stay at 1980.
		click(coinDialog(), R.id.buyBtn);
		assertEquals("支付服务在此不可用，未付款", ShadowToast.getTextOfLatestToast());
		assertEquals("1980", coins());
		assertEquals(1980, servicePoints());

		Dialog dialog = coinDialog();
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void paidPaymentAddsAThousandCoins() {
		PayConnect.setPaid(true);
		click(coinDialog(), R.id.buyBtn);
		// 1980 + 1000 = 2980, both on screen and in the service.
		assertEquals("2980", coins());
		assertEquals(2980, servicePoints());
	}

	@Test
	public void buyingACategorySpendsCoinsAndUnlocksAllItsWords() {
		MainActivity.character.setCoins(2500);
		// Getting points after the local raise, then idling, brings the service from 1980 up to
		// 2500 before the purchase; a 2000 spend against 1980 would otherwise be refused.
		MainActivity.character.getPoints();
		idle();
		Dialog buy = click(gridItem(2), R.id.buyB);
		buy.findViewById(R.id.buyOKbtn).performClick();
		idle();
		assertFalse(buy.isShowing());
		// The category costs 2000 here: 2500 − 2000 = 500, locally and in the service.
		assertEquals("500", coins());
		assertEquals(500, servicePoints());
		assertEquals(View.GONE, gridItem(2).findViewById(R.id.buyB).getVisibility());
		gridItem(2).findViewById(R.id.gridBtn).performClick();
		// All 80 words of the bought category go to the next screen.
		assertEquals(80, shadowOf(main).getNextStartedActivity().getStringArrayExtra("value").length);
	}

	@Test
	public void tooFewCoinsLeadToTheCoinDialog() {
		Dialog buy = click(gridItem(3), R.id.buyB);
		buy.findViewById(R.id.buyCancelbtn).performClick();
		assertFalse(buy.isShowing());

		// The inner click opens the buy dialog, and the outer click confirms it; with too few
		// coins the dialog returned is the cannot-buy one.
		Dialog cannot = click(click(gridItem(3), R.id.buyB), R.id.buyOKbtn);
		assertEquals("1980", coins());
		assertNotNull(cannot.findViewById(R.id.cannotbuyOKbtn));
		// Its OK button closes it and opens the coin dialog, recognised by its free-coins button.
		Dialog coinDialog = click(cannot, R.id.cannotbuyOKbtn);
		assertFalse(cannot.isShowing());
		assertTrue(coinDialog.isShowing());
		assertNotNull(coinDialog.findViewById(R.id.freeBtn));

		cannot = click(click(gridItem(3), R.id.buyB), R.id.buyOKbtn);
		cannot.findViewById(R.id.cannotbuysCancelbtn).performClick();
		assertFalse(cannot.isShowing());
	}

	@Test
	public void shareSendsTheTextAndPicture() {
		main.findViewById(R.id.SharebtnM).performClick();
		// Sharing starts a chooser that wraps an ACTION_SEND intent.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("快来和我一起玩你来比划我来猜吧"));
		File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The picture is written to the app's cache as sharepic.png and must not be empty.
		assertTrue(picture.getPath().endsWith("havefun/cache/sharepic.png"));
		assertTrue(picture.length() > 0);
	}
}
