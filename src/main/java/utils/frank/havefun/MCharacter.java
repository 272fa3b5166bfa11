/*
 * Keeps player state in private preferences: coins (default 1980), a show-help flag (default true)
 * and purchase flags for six slots. It also reconciles coins with the points balance from
 * AppConnect through the UpdatePointsNotifier callbacks.
 */
package utils.frank.havefun;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

public class MCharacter implements UpdatePointsNotifier{
	private Activity mAct;
	private final static String SharedPreferencesName="havefun";
	private SharedPreferences mSP;
	private int coins;
	private boolean showHelp;
	private boolean buyMap[] = new boolean[]{true,true,false,false,false,false};
	/**
	 * Held in memory only. Unlike buyMap it is never saved to preferences.
	 */
	private int[] updateN = new int[]{0,0,56,46,26,18};
	
	public MCharacter(Activity act) {
		this.mAct = act;
		mSP = mAct.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
		// The field coins is still 0 here. It is loaded only by getCoins or by a failed update.
		AppConnect.getInstance(mAct).getPoints(this); //获取积分余额
	}
	
	public int getCoins() {
		this.coins = mSP.getInt("coins", 1980);
		return coins;
	}
	
	public void setCoins(int c) {
		this.coins = c;
		mSP.edit().putInt("coins", coins).commit();
	}
	
	//增加玩家积分
	public void addPoints(int b) {
		AppConnect.getInstance(mAct).awardPoints(b, this);
	}
	
	//减少玩家积分
	public void subPoints(int a) {
		AppConnect.getInstance(mAct).spendPoints(a, this);
	}
	
	//显示玩家积分
	public int getPoints() {
		// Returns coins as it stands when the call returns. The reply to the request is applied in
		// getUpdatePoints.
		AppConnect.getInstance(mAct).getPoints(this);
		return this.coins;
	}

	@Override
	public void getUpdatePoints(String arg0, int arg1) {
		// If the local coins exceed the remote balance, the difference is awarded remotely and the
		// local value is kept. Local 100 against remote 60 awards 40 and stores 100. Otherwise the
		// remote value replaces the local one.
		if (coins > arg1){
			addPoints(coins-arg1);
			arg1 = coins;
		}
		this.coins = arg1;
		System.out.println("arg1 " + arg1);
		setCoins(this.coins);
	}

	@Override
	public void getUpdatePointsFailed(String arg0) {
		coins = getCoins();
	}
	
	public boolean isShowHelp() {
		showHelp = mSP.getBoolean("showhelp", true);
		return showHelp;
	}

	public void setShowHelp(boolean showHelp) {
		this.showHelp = showHelp;
		mSP.edit().putBoolean("showhelp", showHelp).commit();
	}

	/**
	 * Slots 0 and 1 default to bought and slots 2 to 5 to not bought, under keys "buy0" to "buy5".
	 */
	public boolean[] getBuyMap() {	
		if(buyMap == null) {
			buyMap = new boolean[]{true,true,false,false,false,false};
		}
		for(int i = 0; i < buyMap.length; i++) {
			if(i < 2) {
				buyMap[i] = mSP.getBoolean("buy" + i, true);
			} else {
				buyMap[i] = mSP.getBoolean("buy" + i, false);
			}
			
		}

		return buyMap;
	}

	/**
	 * i must be 0 to 5 or the array write throws.
	 */
	public void setBuyMap(int i, boolean isbuy) {
		this.buyMap[i] = isbuy;
		mSP.edit().putBoolean("buy" + i, isbuy).commit();
	}
	
	public int[] getUpdateN() {
		return updateN;
	}

	public void setUpdateN(int[] updateN) {
		this.updateN = updateN;
	}
}
