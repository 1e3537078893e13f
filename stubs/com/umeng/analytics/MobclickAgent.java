// Stand-in for umeng's online parameters, whose server can't be had here: it answers from the
// local SharedPreferences file "umeng_online_config", or "" where the key has none.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE)
				.getString(key, "");
	}
}
