/*
 * Settings screen inflated from the other_preference XML resource; PreferenceActivity stores
 * whatever values the user changes there.
 */
package com.symetec.preference;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dream.koudaiyaoguai.R;

public class Other_Preference extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.other_preference);
	}
}
