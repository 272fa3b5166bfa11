package com.torsaria.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.DecimalFormat;

/**
 * Stand-in for the payment service's helpers (com.torsaria.pay) that RechargeFragment uses.
 */
public class PayTools {

	public static String getDecFormat(float value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static boolean isNull(String s) {
		return s == null || s.length() == 0;
	}

	public static void showDialog(Context context, String title, String message, int icon,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton("确定", listener).show();
	}
}
