/*
 * Checks that, for 7 right answers, Result's share button shows the expected text and its share
 * sends the matching message. Also checks that the Yixin reply screen finishes by itself once it
 * has taken a message.
 */
package com.frank.havefun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.frank.havefun.yxapi.YXEntryActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void resultSharesTheNumberGuessed() {
		// Result reads the static Game.results, so an empty map is set before it is built.
		Game.results = new HashMap<String, String>();
		Result result = Robolectric.buildActivity(Result.class, new Intent().putExtra("rightN", 7)).setup().get();
		Button share = (Button) result.findViewById(R.id.SharebtnR);
		assertEquals("猜出7词,太牛了！快点我告诉小伙伴们~", share.getText().toString());
		share.performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("1分钟竟然猜对了7个词"));
	}

	@Test
	public void yixinReplyScreenTakesTheMessageAndFinishes() {
		Intent message = new Intent().putExtra("title", "你比划我来猜");
		YXEntryActivity entry = Robolectric.buildActivity(YXEntryActivity.class, message).setup().get();
		// Finishing happens during setup, so isFinishing is already true once the activity is
		// built.
		assertTrue(entry.isFinishing());
	}
}
