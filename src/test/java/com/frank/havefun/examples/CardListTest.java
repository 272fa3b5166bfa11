/*
 * Builds the CardList example and asserts on the a_2 view it shows. The tests expect one row per
 * card with that card's label and the row height of the global a_2.y, a tap reported back by
 * position, and an icon only on kind-0 items. Rows must get normal and pressed backgrounds that
 * are rounded only at the ends of the list.
 */
package com.frank.havefun.examples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unionpay.mobile.android.model.c;
import com.unionpay.mobile.android.nocard.views.listview.a_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardListTest {
	/**
	 * R is the corner radius expected; NORMAL and PRESSED are the expected fill colours for the
	 * two row states.
	 */
	private static final float R = 12f;
	private static final int NORMAL = 0xFFF3F9FD;
	private static final int PRESSED = 0xFF3F9FDF;

	private static a_2 cardList() {
		CardList example = Robolectric.buildActivity(CardList.class).setup().get();
		return (a_2) ((ViewGroup) example.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Checks a row's background, normal and pressed, against the corners expected. */
	private static void assertBackground(View row, float[] radii) {
		// getCurrent returns the drawable for the row's present state, so reading it before and
		// after setPressed checks both states.
		GradientDrawable normal = (GradientDrawable) row.getBackground().getCurrent();
		assertEquals(NORMAL, normal.getColor().getDefaultColor());
		assertArrayEquals(radii, normal.getCornerRadii(), 0f);
		row.setPressed(true);
		GradientDrawable pressed = (GradientDrawable) row.getBackground().getCurrent();
		assertEquals(PRESSED, pressed.getColor().getDefaultColor());
		assertArrayEquals(radii, pressed.getCornerRadii(), 0f);
	}

	@Test
	public void listShowsOneRowPerCardAndReportsTaps() {
		a_2 list = cardList();
		String[] labels = {"工商银行储蓄卡", "招商银行信用卡", "使用新卡"};
		assertEquals(labels.length, list.getChildCount());
		for (int i = 0; i < labels.length; i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			assertEquals(com.unionpay.mobile.android.global.a_2.y, row.getLayoutParams().height);
			// The label is the row's last child, after the icon when there is one.
			TextView label = (TextView) row.getChildAt(row.getChildCount() - 1);
			assertEquals(labels[i], label.getText().toString());
		}
		list.getChildAt(1).performClick();
		// Tapping row 1 makes the example show a toast with that card's label.
		assertEquals("招商银行信用卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyItemsOfKindZeroCarryTheIcon() {
		a_2 list = cardList();
		assertTrue(((ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof ImageView);
		// Row 2, of kind 1, holds only its label.
		assertEquals(1, ((ViewGroup) list.getChildAt(2)).getChildCount());
	}

	@Test
	public void rowsAreRoundedAtTheEndsOfTheList() {
		a_2 list = cardList();
		// GradientDrawable radii come as x/y pairs for top-left, top-right, bottom-right and
		// bottom-left. R in the first four rounds the top of the first row, R in the last four
		// rounds the bottom of the last row, and a middle row has all zeros.
		assertBackground(list.getChildAt(0), new float[] {R, R, R, R, 0, 0, 0, 0});
		assertBackground(list.getChildAt(1), new float[8]);
		assertBackground(list.getChildAt(2), new float[] {0, 0, 0, 0, R, R, R, R});

		// A one-item list is both first and last, so all eight radii must be R. It is built in the
		// same order as the example, a then b, with no listener and no icons.
		a_2 single = new a_2(list.getContext(), Collections.singletonList(new c("工商银行储蓄卡", 1)), null);
		single.a(Collections.<Drawable>emptyList());
		single.b();
		assertBackground(single.getChildAt(0), new float[] {R, R, R, R, R, R, R, R});
	}
}
