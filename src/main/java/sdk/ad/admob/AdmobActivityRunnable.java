/*
 * Runs one of three countdown steps of the interstitial native ad activity, chosen by kind: 0 runs
 * the countdown loop, 1 refreshes the countdown text, and any other value shows the skip button.
 */
package sdk.ad.admob;

final public class AdmobActivityRunnable implements Runnable {
	final public int kind;
	final public AdmobInterstitialNativeActivity activity;
	public AdmobActivityRunnable(AdmobInterstitialNativeActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
	@Override
	final public void run() {
		switch(kind) {
			case 0:
				AdmobInterstitialNativeActivity.runCountdownLoopOnThread(this.activity);
				break;
			case 1:
				AdmobInterstitialNativeActivity.refreshCountdownText(this.activity);
				break;
			default:
				AdmobInterstitialNativeActivity.onCountdownFinished(this.activity);
		}
	}
}
