/*
 * Starts each of the five preference screens and checks that its root screen holds exactly one
 * top-level entry, using the class name as the assertion message so a failure names the screen.
 */
package com.symetec.preference;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceScreensTest {

	@Test
	public void eachScreenListsThePreferencesOfItsXml() {
		for (Class<? extends PreferenceActivity> screen : List.of(Audio_Video_Preference.class,
				Hide_Preference.class, Input_Preference.class, Other_Preference.class,
				VKeypad_Preference.class)) {
			PreferenceActivity activity = Robolectric.setupActivity(screen);
			// getPreferenceCount counts direct children only, so preferences nested inside a
			// category or sub-screen are not counted.
			assertEquals(screen.getSimpleName(), 1,
					activity.getPreferenceScreen().getPreferenceCount());
		}
	}
}
