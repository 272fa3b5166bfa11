/*
 * Builds an order id from the current local time as yyyyMMddHHmmss followed by userid as given; a
 * null userid throws.
 */
package utils.frank.havefun;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderId {
	
	@SuppressLint("SimpleDateFormat")
	public static String creatOrderId(String userid){
		SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMddHHmmss");
		String accountid=sdf.format(new Date()).toString();
		return accountid + userid.toString();
	}
}
