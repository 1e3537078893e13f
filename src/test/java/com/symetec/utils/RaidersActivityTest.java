/*
 * Tests RaidersActivity, which shows a guide read from the asset Constant.RAIDERS_NAME and, after
 * a confirm dialog, copies it to a fixed path. row() walks the view tree, and export() presses the
 * title-row button, answers the dialog and idles the looper. The export writes the real disk at
 * that path, which nothing resets between tests, so removeExport deletes it after each one.
 */
package com.symetec.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RaidersActivityTest {

	private static final File EXPORTED = new File("/mnt/sdcard/book/攻略/" + Constant.RAIDERS_NAME);

	@After
	public void removeExport() {
		// The file, then each folder the export made, as far as each is left empty.
		for (File f = EXPORTED; !f.getPath().equals("/mnt"); f = f.getParentFile()) {
			// delete returns false without throwing on a missing entry or a non-empty folder, so
			// the loop always climbs to /mnt. It also removes the plain "book" file that
			// exportThatFailsSaysSo creates.
			f.delete();
		}
	}

	/** The title row (title, button) and the scrolling text, as setContentView lays them. */
	private static ViewGroup row(Activity activity, int index) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The casts assume the content root and both rows are ViewGroups; a layout change makes
		// these lines throw ClassCastException.
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
	}

	private static void export(Activity activity, int button) {
		row(activity, 0).getChildAt(1).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("导出攻略", shadowOf(ask).getTitle());
		ask.getButton(button).performClick();
		// Runs what the dialog click posted, such as the failure toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsGuideDecodedFromGbk() throws Exception {
		Activity activity = Robolectric.setupActivity(RaidersActivity.class);
		assertEquals("导出", ((TextView) row(activity, 0).getChildAt(1)).getText());
		TextView text = (TextView) row(activity, 1).getChildAt(0);
		// Waits in real time, up to 250 × 20 ms = 5 s, and idles the main looper each round so
		// work posted to it from elsewhere can run. It stops as soon as the text is non-empty.
		for (int i = 0; i < 250 && text.length() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(text.getText().toString().startsWith("攻略\n第一章：出发\n"));
	}

	@Test
	public void exportAsksThenCopiesOnceAndCancelWritesNothing() throws Exception {
		Activity activity = Robolectric.setupActivity(RaidersActivity.class);
		// Cancelling writes nothing.
		export(activity, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(EXPORTED.exists());

		export(activity, AlertDialog.BUTTON_POSITIVE);
		byte[] asset = activity.getAssets().open(Constant.RAIDERS_NAME).readAllBytes();
		// Confirming copies the asset byte for byte.
		assertArrayEquals(asset, Files.readAllBytes(EXPORTED.toPath()));

		Files.write(EXPORTED.toPath(), new byte[] { 1 });
		// With a file already at the path, a further export leaves it as it is, so the copy
		// happens once.
		export(activity, AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(EXPORTED.toPath()));
	}

	@Test
	public void exportThatFailsSaysSo() throws Exception {
		Activity activity = Robolectric.setupActivity(RaidersActivity.class);
		// A plain file where the book folder should be, so the folder can't be made.
		File book = EXPORTED.getParentFile().getParentFile();
		book.getParentFile().mkdirs();
		// An empty file named book makes creating book/攻略 impossible, so the export must fail and
		// toast.
		Files.write(book.toPath(), new byte[0]);
		export(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
	}
}
