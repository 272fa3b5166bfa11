package cn.waps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the points service (cn.waps), whose server can't be had here. It keeps the device's
 * points total, from 0 until close() releases it, and answers each request later on the main
 * thread, as a network reply would. Its offers wall and feedback page are an ad service's pages and only say that they
 * are not available here.
 */
public class AppConnect {
	private static final String CURRENCY = "金币";
	private static AppConnect instance;
	private int points = 0;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AppListener offersCloseListener;

	private AppConnect() {
	}

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null)
			instance = new AppConnect();
		return instance;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		answer(notifier, null);
	}

	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		answer(notifier, null);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		String error = null;
		if (amount > points)
			error = "积分不足：余额" + points + "，需要" + amount;
		else
			points -= amount;
		answer(notifier, error);
	}

	private void answer(final UpdatePointsNotifier notifier, final String error) {
		final int total = points;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (error == null)
					notifier.getUpdatePoints(CURRENCY, total);
				else
					notifier.getUpdatePointsFailed(error);
			}
		});
	}

	public void setOffersCloseListener(AppListener listener) {
		offersCloseListener = listener;
	}

	public void showOffers(Context context) {
		Toast.makeText(context, "此处没有可显示的免费金币任务", Toast.LENGTH_LONG).show();
		if (offersCloseListener != null)
			offersCloseListener.onOffersClose();
	}

	public void showFeedback(Context context) {
		Toast.makeText(context, "反馈页面在此不可用", Toast.LENGTH_LONG).show();
	}

	public void close() {
		instance = null;
	}
}
