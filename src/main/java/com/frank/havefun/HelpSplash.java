/*
 * Shows the help screen that sits between the category grid and a round. Its start button can turn
 * the help screen off for later rounds, then passes the chosen words on to Game and finishes, so
 * Back from the round does not return here. Resume and pause are reported to the statistics
 * service.
 */
package com.frank.havefun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;

import com.baidu.mobstat.StatService;

/**
 * 游戏说明 勾选后不再显示
 */
public class HelpSplash extends Activity {

	private CheckBox checkbox;// 不再显示
	private Button startbtn;// 开始游戏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpsplash);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		startbtn = (Button) findViewById(R.id.help_buttom);
		startbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An unchecked box leaves the stored setting as it is; this screen never turns
				// help back on.
				if (checkbox.isChecked())
					MainActivity.character.setShowHelp(false);
				// 把词语传给游戏页
				Intent intent = new Intent(HelpSplash.this, Game.class);
				intent.putExtra("value", getIntent().getStringArrayExtra("value"));
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
