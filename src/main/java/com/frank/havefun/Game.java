/*
 * Runs one timed round of a tilt-to-answer word game: the camera preview is shown behind the
 * words, and the accelerometer drives both the start of the round and each answer. onCreate reads
 * the word array passed in the "value" extra, passes it through RandomString, and registers the
 * sensor listener. The first reading in the neutral z band starts the CountDownTimer; after its
 * five-second lead-in, tilting past a threshold arms a correct or pass flag and shows an overlay.
 * Returning to neutral commits the answer through wordToNext. When the timer finishes, coins and
 * points are added to MainActivity.character and control moves to Result with the count of correct
 * words.
 */
package com.frank.havefun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

import utils.frank.havefun.CameraUtil;
import utils.frank.havefun.MusicUtil;
import utils.frank.havefun.RandomString;

public class Game extends Activity {

	private Sensor mSensor;
	private SensorManager mSensorManager;
	private CountDownTimer mCountDownT;
	private TextView TickTime, words;// 显示时间，词语
	private Intent intent;// 传词语
	/**
	 * Includes the 5000 ms lead-in shown before the first word, so actual guessing lasts about 61
	 * seconds.
	 */
	private static long GAME_TIME = 66000; // 单位为毫秒
	private static long EACH_TIME = 1000; // 单位为毫秒
	/**
	 * ready stays true only until the first neutral reading starts the timer; start turns true
	 * once the lead-in is over; pass and correct hold an armed tilt until the phone returns to
	 * neutral.
	 */
	private boolean ready = true, start = false, pass = false, correct = false;// 检测是否就绪，是否正常启动，点击跳过，点击正确
	private String[] wordS;
	private int index = 0, rightN = 0, z;// 词语下标，正确词语数，加速度z轴

	private FrameLayout cover, previewFL;// 相机
	private FrameLayout correctF, passF;// 正确和跳过图层
	private CameraUtil cameraUtil;
	/**
	 * Static so other screens can read the word-to-"true"/"false" outcomes after this activity
	 * finishes; a word that appears twice keeps only its last outcome.
	 */
	public static Map<String, String> results; // 保持结果 词-状态

	private CameraUtil.CameraPreview cameraPre;
	private MusicUtil musicUtil;
	private InterstitialAd interAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		// 相机预览
		openCamera();
		// 传感器加速度摇动检测
		Sensor();
		// 获取词语
		words = (TextView) findViewById(R.id.Words);
		intent = getIntent();
		wordS = intent.getStringArrayExtra("value");
		// 随机化数组
		wordS = new RandomString().random(wordS);
		// 保持结果
		results = new HashMap<String, String>();
		// 正确和跳过图层
		correctF = (FrameLayout) findViewById(R.id.correctF);
		passF = (FrameLayout) findViewById(R.id.passF);
		// 初始播放音乐
		musicUtil = new MusicUtil(this);
		//插屏广告
		interAd = new InterstitialAd(this);
		interAd.setListener(new InterstitialAdListener() {
			@Override
			public void onAdDismissed() {
			}
			@Override
			public void onAdPresent() {
			}
			@Override
			public void onAdFailed(String arg0) {
			}
			@Override
			public void onAdClick(InterstitialAd arg0) {
			}
			@Override
			public void onAdReady() {
				interAd.showAd(Game.this);
			}
		});
		// (int)(Math.random()*10) is 0..9, and only 1, 4 and 7 give 1 after % 3, so an ad loads
		// here about 3 times in 10; onAdReady shows it as soon as it loads.
		int id = (int) (Math.random()*10) % 3;
		if(id == 1)
			interAd.loadAd();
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
		// Leaving the screen for any reason ends the round; onDestroy then frees the camera,
		// sensor and timer.
		finish();
	}

	private void openCamera() {
		// 初始化
		cameraUtil = new CameraUtil(this);
		// 开启相机
		previewFL = (FrameLayout) findViewById(R.id.cameraPre);
		cover = (FrameLayout) findViewById(R.id.cover);
		cameraPre = cameraUtil.setPreview();
		if (cameraPre != null) {
			previewFL.addView(cameraPre);
			cover.setVisibility(View.VISIBLE);
		}
	}

	private void tickTime() {
		TickTime = (TextView) findViewById(R.id.TickTime);
		mCountDownT = new CountDownTimer(GAME_TIME, EACH_TIME) {
			public void onTick(long millisUntilFinished) {
				// 在倒数开始几秒显示倒数并播放声音
				if (millisUntilFinished >= GAME_TIME - 5000) {
					words.setText(""
							+ (5 + (millisUntilFinished - GAME_TIME) / 1000));
					musicUtil.playCountDown();
				}
				// 倒数完成获取最新单词
				if (millisUntilFinished < GAME_TIME - 5000) {
					// start is still false only on the first tick after the lead-in, so the
					// interstitial load is attempted once per round.
					if (!start)
						interAd.loadAd();
					start = true;
					if (index < wordS.length)
						words.setText(wordS[index]);
					TickTime.setVisibility(View.VISIBLE);
					TickTime.setText("" + millisUntilFinished / 1000);
				}
				
				// Plays on every tick from 6 s remaining down to the end.
				if (millisUntilFinished <= 6000) {
					musicUtil.playLastSeconds();
				}
			}

			public void onFinish() {
				MainActivity.character.setCoins(MainActivity.character
						.getCoins() + 20);
				MainActivity.character.addPoints(20);
				// Reuses the launching intent, so Result also receives the original "value" word
				// array alongside rightN.
				intent.setClass(Game.this, Result.class);
				intent.putExtra("rightN", rightN);
				startActivity(intent);
				Game.this.finish();
			}
		};

		mCountDownT.start();
	}

	// 加速度传感器
	private void Sensor() {
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorManager.registerListener(mSensorEventListener, mSensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	private SensorEventListener mSensorEventListener = new SensorEventListener() {

		public void onSensorChanged(SensorEvent event) {
			z = (int) (event.values[2]);
			// Readings of z between -3 and 3 count as the neutral pose. Only there is an armed
			// correct or pass answer committed, so each tilt yields one answer however long it is
			// held.
			if (z >= -3 && z <= 3) {
				// 是否启动游戏
				if (ready) {
					tickTime();
					ready = false;
				}
				// 手机动作，倒数结束后才生效
				if (start) {
					if (correct) {
						correct = false;
						correctF.setVisibility(View.GONE);
						musicUtil.playCorrectSound();
						wordToNext(true);
					}
					if (pass) {
						pass = false;
						passF.setVisibility(View.GONE);
						musicUtil.playPassSound();
						wordToNext(false);
					}

				}

			}

			// Tilting one way (z below -6) arms a correct answer and tilting the other way (z at
			// or above 7) arms a pass; z values in between arm nothing, and neither counts before
			// start is true.
			if (z < -6 && start) {
				correct = true;
				correctF.setVisibility(View.VISIBLE);
			}

			if (z >= 7 && start) {
				pass = true;
				passF.setVisibility(View.VISIBLE);
			}

		}

		public void onAccuracyChanged(Sensor arg0, int arg1) {
			System.out.println("onAccuracyChanged");
		}
	};

	private void wordToNext(boolean right) {
		if (right) {
			results.put(wordS[index], "true");
			rightN++;
		} else
			results.put(wordS[index], "false");

		// At the last word the index stops advancing, so further answers overwrite the same word's
		// entry in results while rightN can keep rising.
		if (index < wordS.length - 1) {
			index++;
			words.setText(wordS[index]);
		}
	}

	private long exitTime = 0;

	@Override
	public void onBackPressed() {
		// A first press only shows a toast and records the time; a second press within 2000 ms
		// finishes the activity.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("ondestory");
		if (cameraUtil != null) {
			cameraUtil.releaseCamera();
		}
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(mSensorEventListener);
		}

		if (mCountDownT != null)
			mCountDownT.cancel();
		musicUtil.release();
	}
}
