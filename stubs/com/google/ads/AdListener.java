// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only what the game calls.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
