/*
 * Click handler for the close text of interstitial native ads: kind 0 closes the AdMob ad, and any
 * other kind closes through the TopOn activity, both passing the stored unit id and position name.
 */
package sdk.ad.admob;

import android.view.View;

import app.sdk.ad.topon.TopOnInterstitialNativeActivity;

final public class AdmobSkipClickListener implements View.OnClickListener {
	final public int kind;
	final public String unitId;
	final public String posName;
	public AdmobSkipClickListener(String unitId, String posName, int kind) {
		this.kind = kind;
		this.unitId = unitId;
		this.posName = posName;
	}
	@Override
	final public void onClick(View view) {
		switch(kind) {
			case 0:
				AdmobInterstitialNativeActivity.onSkipClicked(this.unitId, this.posName, view);
				break;
			default:
				TopOnInterstitialNativeActivity.closeAd(this.unitId, this.posName, view);
		}
	}
}
