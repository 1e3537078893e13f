/*
 * Starts whatever activity the manifest marks as the launcher, with the launcher's own intent, and
 * prints for each launch whether it finished at once or what dialog title, message and positive
 * button it showed. Both launches run in one test, so what the first stores, such as preferences,
 * carries into the second.
 */
package com.dream.koudaiyaoguai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as its launcher does, twice, and prints what the screen shows after each launch.
 * Not a test: run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launchTwice() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// With no launcher activity in the manifest this returns null, and the next line throws a
		// NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		for (int i = 1; i <= 2; i++) {
			Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			// The latest dialog may belong to the earlier launch, or be null, so it is printed
			// only while showing; a launch that neither finishes nor shows a dialog prints
			// nothing.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (activity.isFinishing()) {
				System.out.println("Launch " + i + ": " + screen.getSimpleName() + " finished at once");
			} else if (dialog != null && dialog.isShowing()) {
				System.out.println("Launch " + i + ": dialog " + shadowOf(dialog).getTitle() + " / "
						+ shadowOf(dialog).getMessage() + " / ["
						+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
			}
		}
	}
}
