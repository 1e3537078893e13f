// Stand-in for the WAPS ad SDK, which can't be had here: it keeps what it is given and builds no ad.
package com.symetec.wap;

import android.content.Context;

public class AppConnect {
	private static AppConnect instance;

	private final String key;
	private final String channel;
	private boolean crashReport = true;
	private String adViewClassName;
	private Context popAdContext;

	private AppConnect(String key, String channel) {
		this.key = key;
		this.channel = channel;
	}

	public static AppConnect getInstance(String key, String channel, Context context) {
		instance = new AppConnect(key, channel);
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public void setCrashReport(boolean crashReport) {
		this.crashReport = crashReport;
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public void initPopAd(Context context) {
		popAdContext = context;
	}
}
