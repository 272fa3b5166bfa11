/*
 * Shows the end-of-round screen: a list of the words in the static Game.results map, each colored
 * green when its value is the string "true" and yellow otherwise, plus three buttons handled by
 * one shared click listener. The count of correct words arrives as the "rightN" intent extra and
 * is used in both the share button label and the shared message. Replay restarts Game with
 * MainActivity.LastChose. onResume and onPause report to StatService.
 */
package com.frank.havefun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.baidu.mobstat.StatService;

public class Result extends Activity
{
	private ListView resultlist;
	private mClickLintener mCL;
	private Button back,again;
	private Button sharebtn;
	/**
	 * Stays 0 when the starting intent has no "rightN" extra.
	 */
	private int rightN=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		resultlist=(ListView) findViewById(R.id.resultlist);
		// The adapter keeps no copy and reads the static Game.results map on every call, so rows
		// follow whatever that map holds when the list asks for them.
		resultlist.setAdapter(new mListAdapter());
		mCL=new mClickLintener();
		back=(Button) findViewById(R.id.ResultBackBtn);
		back.setOnClickListener(mCL);
		again=(Button) findViewById(R.id.ResultReBtn);
		again.setOnClickListener(mCL);
		sharebtn=(Button) findViewById(R.id.SharebtnR);
		sharebtn.setOnClickListener(mCL);
		rightN=this.getIntent().getIntExtra("rightN", 0);
		sharebtn.setText("猜出"+rightN+"词,太牛了！快点我告诉小伙伴们~");
	}
	private class mListAdapter extends BaseAdapter
	{
		private LayoutInflater layoutinflater=getLayoutInflater();
		public mListAdapter()
		{
		}
		@Override
		public int getCount()
		{
			return Game.results.size();
		}
		@Override
		public Object getItem(int pos)
		{
			// The key set is turned into an array on each call, so a position means the map's
			// iteration order; getView relies on the same order.
			return Game.results.keySet().toArray()[pos];
		}
		@Override
		public long getItemId(int pos)
		{
			return pos;
		}
		@Override
		public View getView(int pos, View convert, ViewGroup parent)
		{
			ViewHolder holder=null;
			if(convert==null)
			{
				convert=layoutinflater.inflate(R.layout.resultlistitem, parent, false);
				holder=new ViewHolder();
				holder.resultTextView=(TextView) convert.findViewById(R.id.resultItemText);
			}
			else 
			{
				holder=(ViewHolder) convert.getTag();
			}
			String text=(String) Game.results.keySet().toArray()[pos];
			holder.resultTextView.setText(text);
			// Values are compared as strings, so only the exact text "true" gives green; any other
			// string gives yellow.
			if(Game.results.get(text).equals("true"))
			{
				holder.resultTextView.setTextColor(Color.GREEN);
			} 
			else {
				holder.resultTextView.setTextColor(Color.YELLOW);
			}
			convert.setTag(holder);
			return convert;
		}
		
		public final class ViewHolder
		{
			public TextView resultTextView;
		}
	}
	private class mClickLintener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.ResultBackBtn:
				finish();
				break;
			case R.id.ResultReBtn:
				Intent intent=new Intent();
				intent.setClass(Result.this, Game.class);
				// Passing the last chosen value back lets Game start a new round with the same
				// choice, and finish() below keeps this screen off the back stack.
				intent.putExtra("value", MainActivity.LastChose);
				startActivity(intent);
				finish();
				break;
			case R.id.SharebtnR:
				share();
			}
		}
		
	}
	
    private void share() {
			// Builds a one-key share dialog whose text includes rightN, with the activity's
			// content view attached as the view to share.
			OnekeyShare oks = new OnekeyShare();
    		oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
    		oks.setTitle(getString(R.string.share));

    		oks.setText("哇哦！我在玩你来比划我来猜游戏，1分钟竟然猜对了"+rightN+"个词，我太厉害了！你想比一比吗？~ 下载链接： http://android.myapp.com/myapp/detail.htm?apkName=com.frank.havefun");
    		oks.setDialogMode();
    		oks.setViewToShare(getWindow().getDecorView().findViewById(android.R.id.content));
    		oks.setSilent(false);
    		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // The callback only logs and leaves paramsToShare unchanged for every
                    // platform.
                    System.out.println("share call");
                }
            });
    		oks.setEditPageBackground(getWindow().getDecorView().findViewById(android.R.id.content));
    		oks.show(Result.this);         
		
		
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// The StatService onResume call is paired with onPause below so each visit to this screen
		// is timed.
		StatService.onResume(this);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		StatService.onPause(this);
	}
}
