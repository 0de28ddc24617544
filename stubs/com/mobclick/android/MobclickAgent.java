// Stand-in for the Umeng analytics SDK (a service, not rebuilt here): it logs each call.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onError(Context context) {
		Log.i(TAG, "onError");
	}

	public static void update(Context context) {
		Log.i(TAG, "update");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}
}
