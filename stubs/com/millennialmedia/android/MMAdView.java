// Stand-in for the Millennial Media SDK (an ad service, not rebuilt here): only what the game
// calls. It requests no ads.
package com.millennialmedia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MMAdView extends View {
	public interface MMAdListener {
		void MMAdReturned(MMAdView adView);

		void MMAdFailed(MMAdView adView);

		void MMAdClickedToNewBrowser(MMAdView adView);

		void MMAdClickedToOverlay(MMAdView adView);

		void MMAdOverlayLaunched(MMAdView adView);

		void MMAdRequestIsCaching(MMAdView adView);

		void MMAdCachingCompleted(MMAdView adView, boolean success);
	}

	public MMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(MMAdListener listener) {
	}
}
