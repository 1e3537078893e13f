package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.listener.AppActivatedListener;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DActivityTest {

	/**
	 * setup() runs the activity through create, start and resume. Idling the main looper clock by
	 * 200 ms then lets work it posts with a delay of up to 200 ms run before the caller checks
	 * isFinishing or the dialog.
	 */
	private static ActivityController<DActivity> launch() {
		ActivityController<DActivity> gate = Robolectric.buildActivity(DActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return gate;
	}

	/** What the stand-in holds; the test alone reads it. */
	private static Object held(String name) throws Exception {
		Field field = DianJinPlatform.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	/**
	 * Scans every broadcast the application has sent during this test, and is true if any carries
	 * the action "com.android.support.finish".
	 */
	private static boolean broadcastFinish() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.android.support.finish".equals(i.getAction()));
	}

	@Test
	public void unactivatedSecondLaunchAsksThenEndsTheProcess() throws Exception {
		// The first launch is let through and finishes at once; only the second one meets the
		// gate.
		assertTrue(launch().get().isFinishing());

		ActivityController<DActivity> gate = launch();
		assertFalse(gate.get().isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("尚未完成激活任务", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the click posted, so the toast and the offer-wall request exist before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DianJinPlatform.Oriention.SENSOR, held("offerWall"));
		assertEquals("安装任意软件, 即可完成游戏激活任务!", ShadowToast.getTextOfLatestToast());

		// A pause and resume with no activation in between sends the finish broadcast and finishes
		// the activity.
		gate.pause().resume();
		assertTrue(broadcastFinish());
		assertTrue(gate.get().isFinishing());
		// The process kill comes later than the finish, so the clock runs 600 ms before
		// ShadowProcess is asked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void onlyMessageSevenActivatesForDtimeOut() throws Exception {
		launch();
		ActivityController<DActivity> gate = launch();
		AppActivatedListener listener = (AppActivatedListener) held("listener");
		SharedPreferences sp = gate.get().getPreferences(Context.MODE_PRIVATE);

		// Message 0 changes nothing: no time is stored and no toast appears.
		listener.onAppActivatedResponse(0, 0f);
		assertEquals(0, sp.getLong("___dtime", 0));
		assertEquals(0, ShadowToast.shownToastCount());

		// Message 7 stores a positive time as "___dtime" and toasts.
		listener.onAppActivatedResponse(7, 1f);
		long dtime = sp.getLong("___dtime", 0);
		assertTrue(dtime > 0);
		assertEquals("激活成功", ShadowToast.getTextOfLatestToast());

		gate.pause().resume();
		assertTrue(gate.get().isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After activation, leaving and returning finishes the screen, but sends no finish
		// broadcast and never kills the process, even after a full second.
		assertFalse(broadcastFinish());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		assertTrue(launch().get().isFinishing());
		// Moving the stored time back by DTIME_OUT + 1 puts it just past the timeout. For example,
		// with dtime 1000 and DTIME_OUT T it becomes 999 − T, so the next launch is gated again
		// and stays open.
		sp.edit().putLong("___dtime", dtime - DActivity.DTIME_OUT - 1).commit();
		assertFalse(launch().get().isFinishing());
	}
}
