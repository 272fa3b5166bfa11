/*
 * Main menu: it sets up the ad, statistics, payment and offer SDKs, loads word categories from the
 * havefun.xml asset into map, and shows them in a grid. Tapping a category builds its word list
 * and starts HelpSplash or Game with that list in the "value" extra. Locked categories hide their
 * last update words and can be unlocked for 2000 coins through a chain of dialogs. Coins come from
 * a paid purchase or a free offers wall. The static character holds the coins, points and unlock
 * state, and it is also read and changed by Game.
 */
package com.frank.havefun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.waps.AppConnect;
import cn.waps.AppListener;

import com.baidu.mobads.AdView;
import com.baidu.mobstat.StatService;
import com.torsaria.pay.PayConnect;
import com.torsaria.pay.PayResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import utils.frank.havefun.MCharacter;
import utils.frank.havefun.OrderId;
import utils.frank.havefun.PullParseXML;

/**
 * 主页面 词库选择 用户购买 分享与反馈
 */
public class MainActivity extends Activity {

	private GridView class_grid;// 词汇类选择列表
	/**
	 * Static so Game can credit coins and points at the end of a round without a reference to this
	 * activity.
	 */
	public static MCharacter character;
	private TextView coinT;
	private Map<String, Object> map;
	private PullParseXML mPullParseXML;
	private String[] value;
	private Button sharebtn, feedbackbtn;
	private String imgPath;
	private LayoutInflater mInflater;

	/**
	 * Holds the exact word list last sent to the game, after any trimming for a locked category.
	 */
	public static String[] LastChose;

	private String userId; // 用户id
	/**
	 * Order details sent to PayConnect.pay; a successful payment credits a fixed 1000 coins,
	 * whatever the price.
	 */
	private float price = 1.0f; //商品价格
	private String goodsName = "你比划我来猜1000金币"; // 商品名称
	private String goodsDesc = "1000金币"; // 商品描述
	private String orderId; // 自定义订单号
	private String notifyUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
		PayConnect.getInstance("YOUR_WAPS_APP_ID","yingyonghui",this);
		AppConnect.getInstance("YOUR_WAPS_APP_ID","yingyonghui",this);
		// 百度统计api
		StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
		StatService.setAppChannel(this, "yingyonghui", true);
		StatService.setOn(this, 1);

		//百度广告注册
		AdView.setAppSid(this, "YOUR_BAIDU_AD_APP_SID");
		AdView.setAppSec(this, "YOUR_BAIDU_AD_APP_SID");
		// 构造函数中读入各种信息
		character = new MCharacter(this);

		coinT = (TextView) findViewById(R.id.coinsT);
		coinT.setText("" + character.getCoins());
		coinT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showbuyDialog();
			}
		});

		// 解析
		ParseXML();
		class_grid = (GridView) findViewById(R.id.grid);
		// Because map is set to an empty HashMap before the parse, it is not null here even when
		// parsing fails.
		if (map != null)
			class_grid.setAdapter(new mGridAdapter());

		// 分享设置
		shareSet();
		initImagePath();

		// Dialog_list
		mInflater = getLayoutInflater();

		// 反馈
		feedbackbtn = (Button) findViewById(R.id.FeedbackbtnM);
		feedbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConnect.getInstance(MainActivity.this).showFeedback(
						MainActivity.this);
			}

		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Refreshes the coin label when the offers wall closes, since free coins may have been
		// earned there.
		AppConnect.getInstance(this).setOffersCloseListener(new AppListener() {
			
			@Override
			public void onOffersClose() {
				coinT.setText("" + character.getCoins());
			}
		});
		coinT.setText("" + character.getCoins());
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void ParseXML() {
		AssetManager manager = this.getAssets();
		mPullParseXML = new PullParseXML();
		map = new HashMap<String, Object>();
		// The try-with-resources statement closes the asset stream. Any failure is only printed,
		// leaving map as the empty map created just above.
		try (InputStream is = manager.open("havefun.xml")) {
			map = mPullParseXML.getItemsByParseXml(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class KEYs {
		// 关键字
		public static String KEY_CATEGORY_NUM = "KEY_CATEGORY_NUM";
		public static String KEY_CATEGORYS = "KEY_CATEGORYS";
		public static String KEY_CATEGORY_BUY_0 = "KEY_CATEGORY_BUY_0";
		public static String KEY_CATEGORY_BUY_1 = "KEY_CATEGORY_BUY_1";
		public static String KEY_CATEGORY_BUY_2 = "KEY_CATEGORY_BUY_2";
		public static String KEY_CATEGORY_BUY_3 = "KEY_CATEGORY_BUY_3";
		public static String KEY_CATEGORY_BUY_4 = "KEY_CATEGORY_BUY_4";
		public static String KEY_CATEGORY_BUY_5 = "KEY_CATEGORY_BUY_5";
		
		/**
		 * Order matters: index 0 is the category count, 1 the ";"-separated category names, and
		 * from index 2 on, the word list of grid position n sits at index n + 2.
		 */
		public static String[] KEYs = {KEY_CATEGORY_NUM, KEY_CATEGORYS, KEY_CATEGORY_BUY_0,KEY_CATEGORY_BUY_1,KEY_CATEGORY_BUY_2,KEY_CATEGORY_BUY_3,KEY_CATEGORY_BUY_4,KEY_CATEGORY_BUY_5};
	}

	public void showbuyDialog() {
		if (mInflater == null)
			mInflater = getLayoutInflater();

		// 显示确认的Dialog
		final AlertDialog showbuyDialog = new AlertDialog.Builder(this)
				.create();
		View DialogC = mInflater.inflate(R.layout.dialog_list, null);
		// 免费金币
		TextView freeBtn = (TextView) DialogC.findViewById(R.id.freeBtn);
		freeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConnect.getInstance(MainActivity.this).showOffers(MainActivity.this);
				showbuyDialog.cancel();
			}
		});
		// 支付按钮
		TextView payBtn = (TextView) DialogC.findViewById(R.id.buyBtn);
		payBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showbuyDialog.cancel();
				// Uses the device id as the user id and derives the order id from it.
				userId = PayConnect.getInstance(MainActivity.this).getDeviceId(
						MainActivity.this);
				orderId = OrderId.creatOrderId(userId);
				System.out.println(orderId);
				PayConnect.getInstance(MainActivity.this).pay(
						MainActivity.this, orderId, userId, price, goodsName,
						goodsDesc, notifyUrl, new PayResultListener() {
							@Override
							public void onPayFinish(Context payViewContext,String order_id, int resultCode, String resultString,int payType, float amount, String goods_name) {
								// Only result code 0 counts as paid: the pay view is closed, 1000
								// coins and points are credited, the label is refreshed, and the
								// order is confirmed back to PayConnect.
								if (resultCode == 0) {
									Toast.makeText(getApplicationContext(),resultString + "："+ amount + "元",Toast.LENGTH_LONG).show();
									PayConnect.getInstance(MainActivity.this).closePayView(payViewContext);
									character.setCoins(character.getCoins() + 1000);
									character.addPoints(1000);
									coinT.setText("" + character.getCoins());
									PayConnect.getInstance(MainActivity.this).confirm(order_id, payType);
								} else {
									Toast.makeText(getApplicationContext(), resultString,Toast.LENGTH_LONG).show();
								}
							}
						});
			}

		});
		// 取消
		Button Cancel = (Button) DialogC.findViewById(R.id.dialog_cancel);
		Cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showbuyDialog.cancel();
			}

		});

		showbuyDialog.setView(DialogC, 0, 0, 0, 0);// 无边距设置对话框内容
		showbuyDialog.show();
	}

	private class mGridAdapter extends BaseAdapter {
		String[] KEY_CATEGORYS;
		int count;
		LayoutInflater mInflater;

		public mGridAdapter() {
			// The grid length comes from KEY_CATEGORY_NUM rather than from the number of names, so
			// the two values in the XML must agree or getItem and getView index past
			// KEY_CATEGORYS.
			count = Integer.parseInt((String) map.get(KEYs.KEY_CATEGORY_NUM));
			String temp = (String) map.get(KEYs.KEY_CATEGORYS);
			if (temp != null)
				KEY_CATEGORYS = temp.split(";");
			mInflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			return KEY_CATEGORYS[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Standard view-holder reuse: a new cell is inflated only when no recycled view is
			// offered, and the holder is stored on the view through setTag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.griditem, parent,
						false);
				holder = new ViewHolder();
				holder.btn = (Button) convertView.findViewById(R.id.gridBtn);
				holder.buybtn = (Button) convertView.findViewById(R.id.buyB);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.btn.setText(KEY_CATEGORYS[position]);
			holder.btn.setOnClickListener(new itemBtnOnClick(position));
			// For a locked category, the buy button shows the number of update words and opens the
			// purchase dialog; unlocked categories hide it.
			if (!character.getBuyMap()[position]) {
				holder.buybtn.setText("" + character.getUpdateN()[position]);
				holder.buybtn.setVisibility(View.VISIBLE);
				holder.buybtn.setOnClickListener(new itemBtnOnClick(position));
			} else {
				holder.buybtn.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
			return convertView;
		}

		public final class ViewHolder {
			public Button btn;
			public Button buybtn;
		}

	}

	private class itemBtnOnClick implements View.OnClickListener {
		int position;
		Intent intent;
		LayoutInflater mInflater;

		public itemBtnOnClick(int position) {
			this.position = position;
			intent = new Intent();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.gridBtn:// 传递数据跳到下一页
				if (character.isShowHelp())
					intent.setClass(MainActivity.this, HelpSplash.class);
				else
					intent.setClass(MainActivity.this, Game.class);
				// position + 2 skips the count and names keys, so position 0 reads
				// KEY_CATEGORY_BUY_0.
				value = ((String) map.get(KEYs.KEYs[position + 2])).split(";");
				// 未购买的词库去掉更新部分
				if (!character.getBuyMap()[position]) {
					String[] temp = new String[value.length
							- character.getUpdateN()[position]];
					for (int i = 0; i < temp.length; i++) {
						temp[i] = value[i];
					}
					value = null;
					value = temp;
				}
				LastChose = value;

				System.out.println("value length " + value.length);
				// Game reads this array back with getStringArrayExtra("value").
				intent.putExtra("value", value);
				startActivity(intent);
				break;
			case R.id.buyB:// 显示购买窗口
				BuyDialog();
				break;

			default:
				break;
			}

		}

		// 购买词库页面各种dialog
		private void BuyDialog() {
			if (mInflater == null)
				mInflater = getLayoutInflater();

			// 显示确认的Dialog
			final AlertDialog buyDialog = new AlertDialog.Builder(
					MainActivity.this).create();
			View DialogC = mInflater.inflate(R.layout.buydialog, null);
			// 确认
			Button OK = (Button) DialogC.findViewById(R.id.buyOKbtn);
			OK.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Needs at least 2000 coins. On success it deducts the coins, subtracts the
					// same amount of points, marks the category bought, and replaces the grid
					// adapter so the cell redraws without its buy button and with the full word
					// list.
					if (character.getCoins() - 2000 >= 0) {
						character.setCoins(character.getCoins() - 2000);
						character.subPoints(2000);
						character.setBuyMap(position, true);
						coinT.setText("" + character.getCoins());
						class_grid.setAdapter(new mGridAdapter());
						buyDialog.cancel();
					} else {
						buyDialog.cancel();
						// Not enough coins: this dialog closes and one offering to get more coins
						// opens instead.
						cannotBuyD();
					}

				}
			});
			// 取消
			Button Cancel = (Button) DialogC.findViewById(R.id.buyCancelbtn);
			Cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					buyDialog.cancel();
				}

			});

			buyDialog.setView(DialogC, 0, 0, 0, 0);// 无边距设置对话框内容
			buyDialog.show();
		}

		// show cannot buy dialog
		private void cannotBuyD() {
			if (mInflater == null)
				mInflater = getLayoutInflater();

			// 显示确认的Dialog
			final AlertDialog cannotBuyD = new AlertDialog.Builder(
					MainActivity.this).create();
			View DialogC = mInflater.inflate(R.layout.cannotbuyd, null);
			// 确认
			Button OK = (Button) DialogC.findViewById(R.id.cannotbuyOKbtn);
			OK.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the coin purchase dialog so the user can top up and then try to unlock
					// again.
					showbuyDialog();
					cannotBuyD.cancel();
				}
			});
			// 取消
			Button Cancel = (Button) DialogC
					.findViewById(R.id.cannotbuysCancelbtn);
			Cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					cannotBuyD.cancel();
				}

			});

			cannotBuyD.setView(DialogC, 0, 0, 0, 0);// 无边距设置对话框内容
			cannotBuyD.show();
		}

	}

	private void initImagePath() {
		try {
			String cachePath = Environment.getExternalStorageDirectory()
					.getPath() + "/havefun/cache/";
			imgPath = cachePath + "sharepic.png";
			File file = new File(imgPath);
			// Writes the launcher icon to external storage as a PNG only once, so the share dialog
			// has an image file path; any failure is only printed.
			if (!file.exists()) {
				File fileDir = new File(cachePath);
				fileDir.mkdirs();
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void shareSet() {
		sharebtn = (Button) findViewById(R.id.SharebtnM);
		sharebtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OnekeyShare oks = new OnekeyShare();
				oks.setNotification(R.drawable.ic_launcher,
						MainActivity.this.getString(R.string.app_name));
				oks.setTitle(MainActivity.this.getString(R.string.share));
				oks.setText("快来和我一起玩你来比划我来猜吧！很欢乐的有木有？聚会的时候就靠它啦！~ 下载链接： http://android.myapp.com/myapp/detail.htm?apkName=com.frank.havefun");
				oks.setDialogMode();
				// The image is attached only when a path was set; the share text is sent either
				// way.
				if (imgPath != null) {
					oks.setImagePath(imgPath);
				}
				oks.setSilent(false);
				oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

					@Override
					public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
						System.out.println("share call");
					}
				});
				oks.show(MainActivity.this);

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ShareSDK.stopSDK(this);
		PayConnect.getInstance(this).close();
		AppConnect.getInstance(this).close();
		// Ends the whole process once the SDK sessions are closed, so static state such as
		// character and results does not outlive the back press.
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
