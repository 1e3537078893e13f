/*
 * Static helpers that start two ad libraries and read one remote switch. initDJ_Ads and initWP_Ads
 * each configure their library from keys in Constant. initDjSwitch writes Constant.dj_switch_str,
 * so code reading that field sees the remote value only after this call.
 */
package com.symetec.utils;

import android.content.Context;

import com.symetec.wap.AppConnect;
import com.nd.dianjin.DianJinPlatform;
import com.umeng.analytics.MobclickAgent;

public class AdsInitialize {

	/**
	 * 点金广告平台初始化.
	 * 
	 * @param context
	 */
	public static void initDJ_Ads(Context context) {
		DianJinPlatform.initialize(context, Constant.DJ_ID, Constant.DJ_KEY);
	}

	/**
	 * WAP广告平台初始化.
	 * 
	 * @param context
	 */
	public static void initWP_Ads(Context context) {
		// 初始化设置参数
		AppConnect.getInstance(Constant.WP_KEYS, Constant.CHANNEL, context);

		// 设置禁止发送崩溃信息
		AppConnect.getInstance(context).setCrashReport(false);

		// 切换广告条背景
		AppConnect.getInstance(context).setAdViewClassName(Constant.ADSVIEW_CLASS);

		// 初始化插屏广告
		AppConnect.getInstance(context).initPopAd(context);
	}
	
	/**
	 * 从友盟OnlineConfig获取点金广告开关.
	 * 
	 * @param context
	 * 			Context.
	 */
	public static void initDjSwitch(Context context){
		// The field is overwritten before the empty check, so any non-empty remote value, not only
		// "ON", is kept exactly as returned.
		Constant.dj_switch_str = MobclickAgent.getConfigParams(context, Constant.DJ_SWITCH);
		// 当无法从umeng online参数中取到值时，设置默认为打开方式(等于ON).
		if (Constant.dj_switch_str == null || "".equals(Constant.dj_switch_str)) {
			Constant.dj_switch_str = "ON";
		}
	}
}
