// Stand-in for the DianJin SDK's activation callback, which can't be had here.
package com.nd.dianjin.listener;

public interface AppActivatedListener {
	void onAppActivatedResponse(int message, Float data);
}
