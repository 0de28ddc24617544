// Stand-in for the Flurry analytics SDK (a service, not rebuilt here): it logs each call.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	static final String TAG = "FlurryAgent";

	public static void enableAppCircle() {
		Log.i(TAG, "enableAppCircle");
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static AppCircle getAppCircle() {
		return new AppCircle();
	}
}
