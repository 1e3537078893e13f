// Stand-in for the WAPS ad SDK, which can't be had here: one shared instance that builds no ad.
package com.symetec.wap;

import android.content.Context;

public class AppConnect {
	private static AppConnect instance;

	public static AppConnect getInstance(String key, String channel, Context context) {
		instance = new AppConnect();
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public void setCrashReport(boolean crashReport) {
	}

	public void setAdViewClassName(String className) {
	}

	public void initPopAd(Context context) {
	}
}
