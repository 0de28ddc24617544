// Stand-in for the InMobi SDK (an ad service, not rebuilt here): only what the game calls.
package com.inmobi.androidsdk;

public class IMAdRequest {
	public enum ErrorCode {
		NO_FILL
	}

	public void setTestMode(boolean testMode) {
	}
}
