/*
 * Holds shared values: preference file names, asset names, numeric limits and ad library keys. A
 * few fields are mutable statics (ROMPATH, BIOSPATH, customer_balance, customer_balance_wp,
 * dj_switch_str) that any class can read and write.
 */
package com.symetec.utils;

/**
 * 所有常量数据.
 * 
 */
public class Constant {
	public static final String MAIN_PREFS = "Main_Prefs";

	public static final String PREFS_CUSTOM = "custom_prefs";
	// custom_prefs: 系统设置界面存放配置的文件名.

	public static final String BIOS_PREFS = "biosFile";
	// biosFile:选择Bios后存放的文件名.

	public static final String PREFS_PLAYCOUNT = "hasPlay";
	// hasPlay: 文件名，用于存放玩游戏的时间

	public static final String BUYCOUNT = "buycount";

	public static final String HASDONATED = "hasdonated";
	
	public static final String GAME_NAME = "kdyg_jgs2.gba";
	
	/**
	 * Both start as null and are not assigned in this class, so readers must handle null.
	 */
	public static String ROMPATH = null;
	public static String BIOSPATH = null;
	
	
	public static final boolean isRaider = false;
	/**
	 * Asset that RaidersActivity both shows and copies to external storage under this same file
	 * name.
	 */
	public static final String RAIDERS_NAME = "kdyg_bjg_gl.txt";

	public static final int CONSUME_MONEY = 45;

	public static final int CONSUME_COUNT = 50;

	public static final int FREECOUNT = 2;

	public static int customer_balance = 0;

	public static int customer_balance_wp = 0;

	/**
	 * Passed together with DJ_KEY to DianJinPlatform.initialize by AdsInitialize.initDJ_Ads.
	 */
	public static final int DJ_ID = 0;

	public static final String DJ_KEY = "YOUR_DIANJIN_APP_KEY";

	public static final String WP_KEYS = "YOUR_WAPS_APP_KEY";
	
	public static final String CHANNEL = "91";

	public static final String ADSVIEW_CLASS = "com.symetec.widget.MyAdView";
	
	/**
	 * Key looked up in the umeng online parameters by AdsInitialize.initDjSwitch; dj_switch_str
	 * below keeps "ON" until that call replaces it.
	 */
	public static final String DJ_SWITCH = "DJ_KDYG_JIGS";
	
	public static String dj_switch_str = "ON";

}
