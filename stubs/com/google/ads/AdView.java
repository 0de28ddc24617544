// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only what the game calls.
// There is no ad network here, so a request is answered as one with no ad would answer it:
// "no fill", later, on the view's thread.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
			}
		});
	}
}
