package com.symetec.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInitializeTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void adPlatformsInitialize() {
		AdsInitialize.initDJ_Ads(context);
		AdsInitialize.initWP_Ads(context);
	}

	@Test
	public void djSwitchKeepsTheOnlineValueElseOn() {
		SharedPreferences online = context.getSharedPreferences("umeng_online_config",
				Context.MODE_PRIVATE);
		online.edit().putString(Constant.DJ_SWITCH, "OFF").commit();
		AdsInitialize.initDjSwitch(context);
		assertEquals("OFF", Constant.dj_switch_str);

		// Constant.dj_switch_str is static and still "OFF" here, so this second call must
		// overwrite it to pass.
		online.edit().remove(Constant.DJ_SWITCH).commit();
		AdsInitialize.initDjSwitch(context);
		assertEquals("ON", Constant.dj_switch_str);
	}
}
