// Stand-in for the InMobi SDK (an ad service, not rebuilt here): only what the game calls. It
// requests no ads.
package com.inmobi.androidsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IMAdView extends View {
	public IMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIMAdListener(IMAdListener listener) {
	}

	public void setIMAdRequest(IMAdRequest request) {
	}
}
