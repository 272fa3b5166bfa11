package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the sharing service's Yixin reply screen (cn.sharesdk): started by the Yixin app, it
 * hands the message of its starting intent to the subclass and finishes.
 */
public abstract class YixinHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onReceiveMessageFromYX(new YXMessage(getIntent()));
		finish();
	}

	public abstract void onReceiveMessageFromYX(YXMessage msg);
}
