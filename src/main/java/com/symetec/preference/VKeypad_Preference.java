/*
 * Settings screen whose entries are inflated from the vkeypad_preference XML resource;
 * PreferenceActivity stores values the user changes.
 */
package com.symetec.preference;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dream.koudaiyaoguai.R;

public class VKeypad_Preference extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.vkeypad_preference);
	}
}
