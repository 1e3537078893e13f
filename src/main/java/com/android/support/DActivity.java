/*
 * Gates each launch on an activation state kept in this activity's private preferences: a launch
 * counter and the time activation last succeeded. onCreate bumps the counter and registers a
 * DianJinPlatform listener that records the time when it reports message 7. It then either
 * schedules the prompt dialog or finishes at once. Showing the dialog sets hasShowed, so a later
 * onResume finishes if jihuo is set, and otherwise broadcasts "com.android.support.finish",
 * finishes and kills the process.
 */
package com.android.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.listener.AppActivatedListener;

public class DActivity extends Activity {
	public static final String DianJin_ID = "YOUR_DIANJIN_APP_KEY";
	public static final String APP_ID = "0";

	/**
	 * Four days in milliseconds: 4*24*60*60*1000 = 345,600,000, which fits in int arithmetic
	 * before being widened to long.
	 */
	public static final long DTIME_OUT = 4 * 24 * 60 * 60 * 1000;

	private Handler mHandler = new Handler();

	private boolean jihuo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Mode 0 is private, and getPreferences is per activity, so these keys are shared only
		// with later launches of this activity.
		final SharedPreferences sp = getPreferences(0);

		int otime = sp.getInt("___otime", 0);

		otime++;
		// The counter is written before the branch below, so the first launch reads 0 and stores
		// 1, and otime > 1 holds only from the second launch on.
		sp.edit().putInt("___otime", otime).commit();

		// 0 means no activation time has been recorded yet.
		long dtime = sp.getLong("___dtime", 0);

		DianJinPlatform.initialize(this, Integer.parseInt(APP_ID),
				DianJin_ID);
		DianJinPlatform.setAppActivatedListener(new AppActivatedListener() {

			@Override
			public void onAppActivatedResponse(int message, Float data) {
				switch (message) {
				// Only message 7 counts as activation; it sets jihuo for onResume and stores the
				// current time, which restarts the four-day window checked below.
				case 7:
					jihuo = true;

					sp.edit()
							.putLong("___dtime", System.currentTimeMillis())
							.commit();

					Toast.makeText(DActivity.this, "激活成功", Toast.LENGTH_SHORT)
							.show();
					break;

				default:
					break;
				}
			}
		});

		// Never activated and not the first launch
		if (dtime == 0 && otime > 1) {

			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showFirstDialog();
				}
			}, 150);
		}
		// Activation has expired
		else if (dtime > 0
				&& System.currentTimeMillis() - dtime > DTIME_OUT) {

			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showFirstDialog();
				}
			}, 150);

		} else {
			// Reached on the first launch, or when activated under four days ago; for example,
			// dtime three days back gives an elapsed 259,200,000, below DTIME_OUT, so the activity
			// closes 10 ms later.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					finish();
				}
			}, 10);
		}

	}

	/**
	 * Set only by showFirstDialog, which runs 150 ms after onCreate, so the resume that directly
	 * follows onCreate does nothing here.
	 */
	boolean hasShowed = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (hasShowed) {
			if (jihuo) {
				finish();
			} else {
				// Without activation the broadcast goes to any receiver of that action, then the
				// activity finishes and the process is killed 600 ms later.
				sendBroadcast(new Intent("com.android.support.finish"));
				finish();
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						Process.killProcess(Process.myPid());
					}
				}, 600);
			}
		}
	}

	private void showFirstDialog() {
		hasShowed = true;
		// Not cancelable, so the back key cannot dismiss it; its only button opens the offer wall.
		new AlertDialog.Builder(this)
				.setTitle("尚未完成激活任务")
				.setMessage("激活一次，永久免费且无任何广告!")
				.setCancelable(false)
				.setPositiveButton("立即激活",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								DianJinPlatform.showOfferWall(
										DActivity.this, DianJinPlatform.Oriention.SENSOR);
								Toast.makeText(DActivity.this, "安装任意软件, 即可完成游戏激活任务!", Toast.LENGTH_LONG)
										.show();
							}
						}).show();

	}

	@Override
	protected void onDestroy() {
		// Releases the platform that onCreate initialized.
		DianJinPlatform.destroy();
		super.onDestroy();
	}

}
