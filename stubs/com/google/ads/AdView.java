// Stand-in for the old AdMob SDK's AdView: no ad service, so no ad is served.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final String mAdUnitId;

	public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
		super(pActivity);
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(AdRequest pAdRequest) {
		Log.i("Ads", "no ad served for ad unit " + mAdUnitId);
	}
}
