// Stand-in for the InMobi SDK (an ad service, not rebuilt here): only what the game calls.
package com.inmobi.androidsdk;

public interface IMAdListener {
	void onAdRequestCompleted(IMAdView adView);

	void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode);

	void onShowAdScreen(IMAdView adView);

	void onDismissAdScreen(IMAdView adView);
}
