/*
 * Follows a round from the category grid through the help screen, Game and Result under
 * Robolectric. Tilts are faked by sending accelerometer events with only a z value to the
 * registered listeners. Time is advanced on the main looper with idleFor, so the countdown and the
 * round timer run without real waiting. The MainActivity controller is kept so it can be paused
 * and resumed to read the coins after a round. The static Game.results and MainActivity.LastChose
 * are set by hand where Result is built on its own.
 */
package com.frank.havefun;

import static com.frank.havefun.MainActivityTest.idle;
import static com.frank.havefun.MainActivityTest.servicePoints;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.waps.AppConnect;

import java.time.Duration;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	private static final String[] WORDS = {"猴子", "大象", "老虎"};
	private ActivityController<MainActivity> mainController;
	private MainActivity main;
	/**
	 * This accelerometer reaches Game only in the round test, which registers it with the
	 * SensorManager before Game is built.
	 */
	private Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void start() {
		AppConnect.getInstance(RuntimeEnvironment.getApplication()).close();
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainController.get();
		idle();
	}

	private Intent playCategory(int position) {
		((GridView) main.findViewById(R.id.grid)).getChildAt(position).findViewById(R.id.gridBtn).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	private void tilt(float z) {
		SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		// Listeners receive the event during this call, so the tests assert visibility right after
		// a tilt without idling.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, z}).build());
	}

	private Intent gameIntent() {
		// A clone is passed so WORDS itself is never handed to the activity.
		return new Intent(main, Game.class).putExtra("value", WORDS.clone());
	}

	@Test
	public void helpScreenStartsTheRoundAndCanBeTurnedOff() {
		Intent help = playCategory(0);
		assertEquals(HelpSplash.class.getName(), help.getComponent().getClassName());
		// The first play of category 0 opens the help screen, carrying that category's 22 words.
		assertEquals(22, help.getStringArrayExtra("value").length);

		HelpSplash splash = Robolectric.buildActivity(HelpSplash.class, help).setup().get();
		((CheckBox) splash.findViewById(R.id.checkbox)).setChecked(true);
		splash.findViewById(R.id.help_buttom).performClick();
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(Game.class.getName(), game.getComponent().getClassName());
		// The help screen forwards the words unchanged.
		assertArrayEquals(help.getStringArrayExtra("value"), game.getStringArrayExtra("value"));
		assertTrue(splash.isFinishing());

		assertEquals(Game.class.getName(), playCategory(0).getComponent().getClassName());
	}

	@Test
	public void roundRunsFromTheCountdownToTheResult() {
		// The accelerometer is registered before Game starts.
		shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		Game game = Robolectric.buildActivity(Game.class, gameIntent()).setup().get();
		TextView words = (TextView) game.findViewById(R.id.Words);
		View correctF = game.findViewById(R.id.correctF);
		View passF = game.findViewById(R.id.passF);

		tilt(0);
		idle();
		// A level reading comes first and the screen shows 5. Six seconds later a word from WORDS
		// is shown and the timer is visible.
		assertEquals("5", words.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		String first = words.getText().toString();
		assertTrue(java.util.Arrays.asList(WORDS).contains(first));
		assertEquals(View.VISIBLE, game.findViewById(R.id.TickTime).getVisibility());

		// Tilting to z = −9 marks the shown word guessed and shows correctF. Going back to 0 hides
		// it and moves on. Tilting to z = 9 passes a word the same way through passF. Results are
		// stored as the strings "true" and "false".
		tilt(-9);
		assertEquals(View.VISIBLE, correctF.getVisibility());
		tilt(0);
		assertEquals(View.GONE, correctF.getVisibility());
		String second = words.getText().toString();
		tilt(9);
		assertEquals(View.VISIBLE, passF.getVisibility());
		tilt(0);
		assertEquals(View.GONE, passF.getVisibility());
		assertEquals("true", Game.results.get(first));
		assertEquals("false", Game.results.get(second));

		// Another 61 seconds runs out the round, and Result is started with 1 right answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Intent result = shadowOf(game).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("rightN", -1));
		// Interstitial loads are counted through their log lines, and there may be at most two in
		// a round.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() <= 2);
		assertTrue(game.isFinishing());
		// Pausing and resuming main makes it show the coins again: the round raised them from 1980
		// to 2000.
		mainController.pause().resume();
		assertEquals("2000", ((TextView) main.findViewById(R.id.coinsT)).getText().toString());
		assertEquals(2000, servicePoints());
	}

	@Test
	public void frontCameraPreviewShowsBehindTheWords() {
		// The camera feature is on, with the back camera at id 0 and the front camera at id 1.
		// Game must open id 1, put one preview view in cameraPre and show cover over it.
		shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		Game game = Robolectric.buildActivity(Game.class, gameIntent()).setup().get();
		assertEquals(1, ((ViewGroup) game.findViewById(R.id.cameraPre)).getChildCount());
		assertEquals(View.VISIBLE, game.findViewById(R.id.cover).getVisibility());
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void backTwiceLeavesTheRound() {
		Game game = Robolectric.buildActivity(Game.class, gameIntent()).setup().get();
		// The first Back only shows a toast; a second Back straight after it finishes the round.
		game.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void resultListsTheWordsAndPlaysAgain() {
		MainActivity.LastChose = WORDS;
		// Result reads LastChose and Game.results. LinkedHashMap keeps insertion order, so row 0
		// is the guessed word, shown green, and row 1 is the passed word, shown yellow.
		Game.results = new LinkedHashMap<String, String>();
		Game.results.put("猴子", "true");
		Game.results.put("大象", "false");
		Result result = Robolectric.buildActivity(Result.class, new Intent().putExtra("rightN", 1)).setup().get();
		ListView list = (ListView) result.findViewById(R.id.resultlist);
		assertEquals(2, list.getChildCount());
		TextView guessed = (TextView) list.getChildAt(0).findViewById(R.id.resultItemText);
		assertEquals("猴子", guessed.getText().toString());
		assertEquals(Color.GREEN, guessed.getCurrentTextColor());
		assertEquals(Color.YELLOW, ((TextView) list.getChildAt(1)).getCurrentTextColor());

		// Play again restarts Game with LastChose and finishes Result.
		result.findViewById(R.id.ResultReBtn).performClick();
		Intent again = shadowOf(result).getNextStartedActivity();
		assertEquals(Game.class.getName(), again.getComponent().getClassName());
		assertArrayEquals(WORDS, again.getStringArrayExtra("value"));
		assertTrue(result.isFinishing());

		// Here Result is built with no extras, and its back button finishes it.
		Result other = Robolectric.buildActivity(Result.class).setup().get();
		other.findViewById(R.id.ResultBackBtn).performClick();
		assertTrue(other.isFinishing());
	}
}
