// Stand-in for the Flurry SDK's app catalog (a service, not rebuilt here): it logs each call.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class AppCircle {
	public void openCatalog(Context context, String hook) {
		Log.i(FlurryAgent.TAG, "openCatalog " + hook);
	}
}
