/*
 * Shows a payment-method screen for an order and starts the payment the user picks. The order data
 * sits in static fields that newInstance fills, so every instance and the listener classes it
 * passes itself to read the same values. onCreate replaces the shared cache and installs a
 * SetupCallback as the static callback. onCreateView then fills the labels, builds the payment
 * list from payTypes and wires the click listeners. startPayByType later takes a list position and
 * hands the order to RechargePayTask or to BalanceConnect card pay.
 */
package com.torsaria.pay.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsaria.pay.BalanceConnect;
import com.torsaria.pay.PayTools;
import com.torsaria.pay.RechargePayTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-instance order data; everything a payment needs is read from the static fields
 * below.
 */
public class RechargeFragment extends Fragment {
	
	/**
	 * Static, so a later newInstance or newInstanceWithPager call replaces the pager for fragments
	 * that already exist.
	 */
	static ViewPager viewPager;
	
    //传递的参数
	static String orderId = "";                     //商户订单Id
    static String extraInfo = "";                   //商户自定义内容,可为空
    static String goodsName = "";                   //商品名称
    static float money = 0;                         //金额,单位为人民币元
    private static String userName = "";
    static float balance = 0;
    private static float minAmount = 0;
    static String subject = "";                     //商品描述
    static String notifyUrl = "";
    /**
     * Stored by newInstance but not read by any code in this class.
     */
    static PayConfig payConfig;
    // 可用的支付方式编号,以逗号分隔
    private static String payTypes = "1,2,4,3";

    //全局变量
    TextView balanceView;
    /**
     * Receives this fragment so the handler can reach its views, such as balanceView, when a
     * result comes back.
     */
    PayResultHandler payResultHandler = new PayResultHandlerImpl(this);
    static RechargeCallback callback;            //全局回调对象
    /**
     * Raw static map that onCreate recreates and onCreateView clears, so it never carries entries
     * across a fresh view.
     */
    public static Map cache;
    
	
	/**
	 * Gives all eight radius values, an x and a y radius for each of the four corners, the same
	 * value so every corner has the same round. Color.parseColor throws IllegalArgumentException
	 * if colorStr is not a colour string it accepts.
	 */
	final ShapeDrawable createRoundBackground(float cornerRadius, String colorStr) {
        float[] radius = new float[] {
                cornerRadius, cornerRadius, 
                cornerRadius, cornerRadius, 
                cornerRadius, cornerRadius, 
                cornerRadius, cornerRadius};
        ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(radius, null, null));
        bg.getPaint().setColor(Color.parseColor(colorStr));
        return bg;
    }
	
	public RechargeFragment() {
	}
	
	
	/**
	 * Sets only the shared pager and leaves every order field as the last newInstance call or
	 * onCreateView left it.
	 */
	public static RechargeFragment newInstanceWithPager(ViewPager viewPager) {
		RechargeFragment fragment = new RechargeFragment();
		RechargeFragment.viewPager = viewPager;
		return fragment;
	}

    /**
     * Writes all arguments into static fields instead of a Bundle, so creating a second fragment
     * overwrites the order shown by the first.
     */
    public static RechargeFragment newInstance(String orderId, String extraInfo, float money,
    		String goodsName, String subject, String notifyUrl,PayConfig payconfig,
    		ViewPager mainViewPager, String username, float Balance) {
    	RechargeFragment fragment = new RechargeFragment();
    	RechargeFragment.orderId = orderId;
    	RechargeFragment.extraInfo = extraInfo;
    	RechargeFragment.money = money;
    	RechargeFragment.goodsName = goodsName;
    	RechargeFragment.subject= subject;
    	RechargeFragment.notifyUrl = notifyUrl;
    	RechargeFragment.viewPager = mainViewPager;
    	RechargeFragment.userName = username;
    	RechargeFragment.balance = Balance;
    	RechargeFragment.payConfig = payconfig;
        return fragment;
    }
    
    public static RechargeCallback getCallback() {
		return callback;
	}
    
    /**
     * post is a position in payTypeList, which lines up with the labels given to the adapter, so
     * position 2 in the default list selects type 4. Types 1, 2, 4 and 6 go to RechargePayTask
     * with a label, and 1 and 6 pass the same label. Type 3 goes to card pay, and any other value
     * starts nothing.
     */
    void startPayByType(Context context, String orderId, String extraInfo, float money,
    		String goodsName, String subject, String notifyUrl, final RechargeCallback callback, int post,List<Integer> payTypeList) {
    	int payType = payTypeList.get(post);
    	if (payType == 1) {		//银联动态手机支付
    		new RechargePayTask().startPay(context, orderId, extraInfo, money, goodsName, subject, notifyUrl, callback,post,payTypeList, "银联手机充值");
    	} else if (payType == 2) {	//支付宝支付
    		new RechargePayTask().startPay(context, orderId, extraInfo, money, goodsName, subject, notifyUrl, callback,post,payTypeList, "支付宝充值");
    	} else if (payType == 4) {//财付通
    		new RechargePayTask().startPay(context, orderId, extraInfo, money, goodsName, subject, notifyUrl, callback,post,payTypeList, "财付通充值");
    	} else if (payType == 3) {	//兑换卡充值
    		// Card pay is given the static callback from getCallback(), not the callback parameter
    		// the other branches use.
    		BalanceConnect.getInstance(context).cardPay(context, orderId, extraInfo, money, goodsName, subject, notifyUrl, getCallback());
    	} else if (payType == 6) {
    		new RechargePayTask().startPay(context, orderId, extraInfo, money, goodsName, subject, notifyUrl, callback,post,payTypeList, "银联手机充值");
    	}
    }
    
    
   /**
    * Replaces the single shared callback, so the fragment created most recently is the one
    * notified.
    */
   public static void setCallback(RechargeCallback rcallback) {
		callback = rcallback;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   
        RechargeFragment.cache = new HashMap();  
        // Every new fragment installs its own SetupCallback, overwriting any callback set before
        // onCreate.
        RechargeFragment.setCallback(new SetupCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Resources are looked up by name in the hosting activity's package rather than through R.
    	// A name that is not found yields 0.
    	int resId = getResources().getIdentifier("balance_view", "layout", getActivity().getPackageName());	
    	try{
	    	// Falls back to a placeholder order with a time-based id and zero amount when no order
	    	// id was supplied. The catch below applies the same defaults.
	    	if (orderId==null){
	        	money = 0;                     //金额,单位为元
	            userName = "";
	            orderId = System.currentTimeMillis() + "";                       //订单Id
	            extraInfo = "";                                                     //自定义内容,可以为空
	            goodsName = "123";                                             //商品名称
	            subject = "asd";                                                        //商品描述
	            notifyUrl = "";                                        //通知的URL
	    	}
    	}catch (Exception e) {
    		money = 0;                     //金额,单位为元
            userName = "";
            orderId = System.currentTimeMillis() + "";                       //订单Id
            extraInfo = "";                                                     //自定义内容,可以为空
            goodsName = "123";                                             //商品名称
            subject = "asd";                                                        //商品描述
            notifyUrl = "";                                        //通知的URL
			e.printStackTrace();
		}
    	// Runs on every view creation, including when the view is rebuilt after onCreate, so stale
    	// entries never outlive a view.
    	RechargeFragment.cache.clear();
    	int iid_goodsinfo = getResources().getIdentifier("goods_info", "id", getActivity().getPackageName());
    	int iid_goodsName = getResources().getIdentifier("bvgoodsName", "id", getActivity().getPackageName());
    	int iid_money = getResources().getIdentifier("bvmoney", "id", getActivity().getPackageName());
    	int iid_telephone=getResources().getIdentifier("btelephone", "id", getActivity().getPackageName());
    	int iid_listView =getResources().getIdentifier("blistView", "id", getActivity().getPackageName());
    	int iid_usernamelayout = getResources().getIdentifier("bd_usernamelayout", "id", getActivity().getPackageName());
    	int iid_username = getResources().getIdentifier("bd_username", "id", getActivity().getPackageName());
    	int iid_about=getResources().getIdentifier("about", "id", getActivity().getPackageName());
    	int iid_accusername = getResources().getIdentifier("bv_username", "id", getActivity().getPackageName()); 
    	int iid_accbalance = getResources().getIdentifier("bv_balance", "id", getActivity().getPackageName());
    	int iid_check = getResources().getIdentifier("bd_check", "id", getActivity().getPackageName());
    	int iid_btnsubmit =getResources().getIdentifier("bp_btn_submit","id", getActivity().getPackageName());
    	int iid_showex =getResources().getIdentifier("bv_showex","id", getActivity().getPackageName());
    	int iid_showhide = getResources().getIdentifier("bv_showhide", "id", getActivity().getPackageName());
    	int iid_txt32 = getResources().getIdentifier("txt32", "string", getActivity().getPackageName());
    	int iid_txt30 = getResources().getIdentifier("txt30", "string", getActivity().getPackageName());
    	
        final View layout = inflater.inflate(resId, container, false);
        layout.setId(995);
        
        final LinearLayout goodsInfo = (LinearLayout) layout.findViewById(iid_goodsinfo);
        goodsInfo.setFocusable(true);
        ((TextView) layout.findViewById(iid_goodsName)).setText(goodsName);
        ((TextView) layout.findViewById(iid_money)).setText("￥"+PayTools.getDecFormat(money));
        final TextView userNameView = (TextView) layout.findViewById(iid_accusername);
        // Names longer than 12 characters show their first 11 characters plus "...". A
        // 15-character name becomes 11 characters and an ellipsis, while a 12-character name is
        // shown whole.
        if (userName.length()>12){
        	userNameView.setText(userName.substring(0,11) +"...");
        }else {
        	userNameView.setText(userName);
        }
        balanceView = (TextView) layout.findViewById(iid_accbalance);
        this.balanceView.setText("￥" + PayTools.getDecFormat(RechargeFragment.balance));
        final TextView textView = (TextView) layout.findViewById(iid_showhide);
        final TextView telphoneview = ((TextView) layout.findViewById(iid_telephone)); 
        telphoneview.setOnClickListener(new TelephoneClickListener(this));
        final TextView tviewabout =(TextView) layout.findViewById(iid_about);
        tviewabout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tviewabout.setOnClickListener(new AboutClickListener(this));
        ListView listView =(ListView) layout.findViewById(iid_listView);
        listView.setCacheColorHint(Color.TRANSPARENT);
        
        
        // Maps type codes to list labels. Codes 1 and 6 share one label.
        Map map = new HashMap();
        map.put(1, "银联手机充值");
        map.put(2, "支付宝充值");
        map.put(3, "充值卡充值");
        map.put(4, "财付通充值");
        map.put(6, "银联手机充值");
        
        List texts = new ArrayList();
		List payTypeList = new ArrayList();
		// If payTypes is reported empty by PayTools.isNull or equals "0", nothing is added and the
		// "paused" dialog below is shown.
		if (!PayTools.isNull(RechargeFragment.payTypes)){
			if (!"0".equals(RechargeFragment.payTypes)){
				String[] types;
				// A value without commas becomes a single-element array. The default "1,2,4,3"
				// yields four entries in that order.
				if (RechargeFragment.payTypes.contains(",")){
				 types = RechargeFragment.payTypes.split(",");
		         }else{
		        	 types = new String[]{RechargeFragment.payTypes};
		         }
				int[] type = new int[types.length];
				for (int i=0;i<types.length;i++){
					// A non-numeric entry makes parseInt throw NumberFormatException out of
					// onCreateView.
					type[i] = Integer.parseInt(types[i]);
					 // Only codes below 7 are listed. texts and payTypeList receive the same
					 // entries in the same order, which keeps positions aligned for
					 // startPayByType.
					 if (type[i] < 7 ){
						 texts.add(map.get(type[i]));
		                 payTypeList.add(type[i]);
		                }
		             }
					int icon1 = getResources().getIdentifier("wppay_logo_bankpay", "drawable", getActivity().getPackageName());
					int icon2 = getResources().getIdentifier("wppay_logo_alipay", "drawable", getActivity().getPackageName());
					int icon4 = getResources().getIdentifier("wppay_logo_tenpay", "drawable", getActivity().getPackageName());
					int icon3 = getResources().getIdentifier("wppay_logo_cardpay", "drawable", getActivity().getPackageName());
					int icon6 =  getResources().getIdentifier("wppay_logo_bankpay", "drawable", getActivity().getPackageName());
					
					// Codes 1 and 6 share the bank drawable, matching their shared label.
					Map iconMap = new HashMap();
					iconMap.put(1, icon1);
					iconMap.put(2, icon2);
					iconMap.put(3, icon3);
					iconMap.put(4, icon4);
					iconMap.put(6, icon6);
					// The adapter gets this fragment together with parallel lists of labels and
					// codes and the code-to-icon map.
					PayTypeAdapter payTypeAdapter = new PayTypeAdapter(this,getActivity(),texts,payTypeList,iconMap);
			        listView.setAdapter(payTypeAdapter);
			        
			        // 按单项高度撑开列表,使其全部显示
			        View listItem = listView.getAdapter().getView(0, null, listView);
					// Measures only row 0 and assumes every row has that height.
					listItem.measure(0, 0); 
					int totalHeight = listItem.getMeasuredHeight(); 
					int divi = listView.getDividerHeight();
					// Uses 70 pixels when the unattached row reports a measured height of zero.
					if (totalHeight == 0){
						totalHeight = 70;
					}
					ViewGroup.LayoutParams params = listView.getLayoutParams();
					// Sets the list tall enough to show all rows. With rows of 60 pixels, 2-pixel
					// dividers and 4 types the height is (60+2)*4 = 248.
					params.height = (totalHeight+divi) * payTypeList.size();
					listView.setLayoutParams(params);
		}
		}
		// No usable types leads to a notice dialog, handled by NoPayDialogListener, instead of an
		// empty list.
		if (texts.size()==0){
			PayTools.showDialog(getActivity(),"提示","支付功能暂停，请稍后再试", android.R.drawable.ic_dialog_info,new NoPayDialogListener(this));
		}
		RelativeLayout useLayout = ((RelativeLayout)layout.findViewById(iid_usernamelayout));
		useLayout.setOnClickListener(new UsernameClickListener(this));
		RelativeLayout checkLayout = (RelativeLayout)layout.findViewById(iid_check);
		checkLayout.setOnClickListener(new CheckClickListener(this));
        Button btnsubmit = (Button)layout.findViewById(iid_btnsubmit);
        btnsubmit.setOnClickListener(new SubmitClickListener(this));
        RelativeLayout rl_showExt =(RelativeLayout)layout.findViewById(iid_showex);
        // The listener receives the list, the about link, the toggle label and two string ids so
        // it can switch what is shown.
        rl_showExt.setOnClickListener(new ShowHideClickListener(this,listView,tviewabout,textView,iid_txt30,iid_txt32));
        return layout;
    }
}
