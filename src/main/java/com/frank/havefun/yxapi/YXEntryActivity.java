/*
 * Receives Yixin messages through YixinHandlerActivity and ignores them, because
 * onReceiveMessageFromYX is empty.
 */
package com.frank.havefun.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

public class YXEntryActivity extends YixinHandlerActivity {

	@Override
	public void onReceiveMessageFromYX(YXMessage msg) {
	}
	
}
