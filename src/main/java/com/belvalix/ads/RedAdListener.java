/*
 * One listener instance takes callbacks from three ad SDKs (AdMob, Millennial Media, InMobi) and
 * switches the visibility of the ad views held in Dino's static fields, so those fields must be
 * set before any callback arrives. AdMob has priority: a received AdMob ad hides both others.
 * Millennial and InMobi ads are shown only when the AdMob view is not on screen, and InMobi also
 * yields to a showing Millennial ad. A failure passes the slot down the chain AdMob, Millennial,
 * InMobi, and clicks that open a screen or leave the app are logged as Mobclick events.
 */
package com.belvalix.ads;

import android.util.Log;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.millennialmedia.android.MMAdView;
import com.mobclick.android.MobclickAgent;
import com.belvalix.dino.Dino;

public class RedAdListener implements MMAdView.MMAdListener, AdListener, IMAdListener {

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// AdMob failed, so the Millennial view becomes visible as the next fallback; its own
		// callbacks then decide whether it stays.
		Dino.adMobView.setVisibility(View.INVISIBLE);
		Dino.adMMView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		MobclickAgent.onEvent(Dino.context, "admob");
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// AdMob takes the slot whenever it has an ad, overriding either fallback.
		Dino.adMobView.setVisibility(View.VISIBLE);
		Dino.adMMView.setVisibility(View.INVISIBLE);
		Dino.adIMView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Millenial Media
	 * 
	 * @param adView
	 */

	@Override
	public void MMAdFailed(MMAdView adView) {
		Log.i("SampleApp", "Millennial Ad View Failed");
		// Millennial failed, so fall through to InMobi, the last network in the chain, unless
		// an AdMob ad is showing.
		Dino.adMMView.setVisibility(View.INVISIBLE);
		if (!Dino.adMobView.isShown()) {
			Dino.adIMView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void MMAdClickedToNewBrowser(MMAdView adView) {
		MobclickAgent.onEvent(Dino.context, "Millenial Media");
	}

	@Override
	public void MMAdClickedToOverlay(MMAdView adView) {
	}

	@Override
	public void MMAdOverlayLaunched(MMAdView adView) {
	}

	@Override
	public void MMAdRequestIsCaching(MMAdView adView) {
	}

	@Override
	public void MMAdReturned(MMAdView adView) {
		// isShown is false once the AdMob view has been made invisible, so a Millennial ad takes
		// over only after AdMob has failed.
		if (!Dino.adMobView.isShown()) {
			Dino.adIMView.setVisibility(View.INVISIBLE);
			Dino.adMMView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void MMAdCachingCompleted(MMAdView adView, boolean success) {
	}

	/**
	 * InMobi
	 * 
	 * @param adView
	 */
	public void onAdRequestCompleted(IMAdView adView) {
		if (!Dino.adMobView.isShown() && !Dino.adMMView.isShown()) {
			Dino.adIMView.setVisibility(View.VISIBLE);
		}
	}

	public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
		Dino.adIMView.setVisibility(View.INVISIBLE);
	}

	public void onDismissAdScreen(IMAdView adView) {
	}

	public void onShowAdScreen(IMAdView adView) {
		MobclickAgent.onEvent(Dino.context, "inmobi");
	}
}
