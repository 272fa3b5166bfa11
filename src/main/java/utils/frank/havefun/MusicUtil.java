/*
 * Loads four sound effects into one SoundPool at construction and plays each one once at full
 * volume on request. release frees the pool.
 */
package utils.frank.havefun;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.frank.havefun.R;

public class MusicUtil {
	private SoundPool soundPool;
	private int countdownID, lastsecondsID, passID, correctID;
	
	public MusicUtil(Context ctx) {
		// Allows up to five sounds at once on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		countdownID = soundPool.load(ctx, R.raw.countdown, 1);
		lastsecondsID = soundPool.load(ctx, R.raw.lastseconds, 1);
		passID = soundPool.load(ctx, R.raw.pass, 1);
		correctID = soundPool.load(ctx, R.raw.correct, 1);
	}
	
	public void playCountDown() {
		// Plays at left and right volume 1 and priority 1, with no loop and at normal speed.
		soundPool.play(countdownID, 1, 1, 1, 0, 1);
	}
	
	public void playLastSeconds() {
		soundPool.play(lastsecondsID, 1, 1, 1, 0, 1);
	}
	
	public void playPassSound() {
		soundPool.play(passID, 1, 1, 1, 0, 1);
	} 
	
	public void playCorrectSound() {
		soundPool.play(correctID, 1, 1, 1, 0, 1);
	}
	
	public void release() {
		soundPool.release();
	}
}
