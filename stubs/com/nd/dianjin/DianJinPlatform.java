// Stand-in for the DianJin offer-wall and activation SDK, which can't be had here. It holds the
// listener and the asked-for offer wall, and never reports an activation: the app stays unpaid.
package com.nd.dianjin;

import android.content.Context;

import com.nd.dianjin.listener.AppActivatedListener;

public class DianJinPlatform {
	public enum Oriention {
		SENSOR
	}

	private static AppActivatedListener listener;
	private static Oriention offerWall;

	public static void initialize(Context context, int appId, String appKey) {
	}

	public static void setAppActivatedListener(AppActivatedListener l) {
		listener = l;
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		offerWall = oriention;
	}

	public static void destroy() {
		listener = null;
		offerWall = null;
	}
}
