package cn.sharesdk.yixin.utils;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for a message from the Yixin app (cn.sharesdk): the data of the intent that brought it.
 */
public class YXMessage {
	public final Bundle data;

	public YXMessage(Intent intent) {
		data = intent.getExtras();
	}
}
