/*
 * Full-screen activity that shows an already loaded AdMob native ad taken from the shared ad slot,
 * with a text that closes the ad. When skipping is enabled, the close text stays hidden while a
 * background thread counts five seconds down in 100 ms steps. That thread posts text refreshes,
 * and finally the skip reveal, back to the UI thread through AdmobActivityRunnable. The static
 * instance points at the live activity from a successful onCreate until finish.
 */
package sdk.ad.admob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import reward.AdDialogLauncher;

import app.util.AppUtils2;

import java.util.Locale;

import t.sdk.api.R;
import t.sdk.tp.tool.ViewUtil;

public class AdmobInterstitialNativeActivity extends Activity {
	private static AdmobInterstitialNativeActivity instance;

	private int remainingMillis;// 倒计时总时间
	private TextView countdownText;// 倒计时文本
	NativeAdView nativeAdView;
	View nativeInfoView;
	private boolean hasSkipOption;
	private TextView skipText;
	public static void refreshCountdownText(AdmobInterstitialNativeActivity activity) {
		activity.updateCountdownText();
	}
	public static void runCountdownLoopOnThread(AdmobInterstitialNativeActivity activity) {
		activity.runCountdownLoop();
	}
	public static void onSkipClicked(String unitId, String posName, View view) {
		closeAd(unitId, posName, view);
	}
	public static void onCountdownFinished(AdmobInterstitialNativeActivity activity) {
		activity.showSkipButton();
	}
	private void updateCountdownText() {
		// Integer division plus one rounds the seconds up: 4900 ms shows 5, 900 ms shows 1, and
		// the final -100 ms also shows 1 because Java division truncates toward zero.
		countdownText.setText("Skip ads after " + (remainingMillis / 1000 + 1));
	}
	public static AdmobInterstitialNativeActivity getInstance() {
		return instance;
	}
	private void showSkipButton() {

		countdownText.setVisibility(View.INVISIBLE);
		skipText.setVisibility(View.VISIBLE);
	}

	private void runCountdownLoop() {
		// Starting from 5000, the loop runs 51 times, checking 5000 down to 0, and exits at -100;
		// it runs on the worker thread, so every view change is posted to the UI thread.
		while (remainingMillis >= 0) {
			remainingMillis -= 100;
			try {
				Thread.sleep(100);
			} catch (InterruptedException ignored) {
			}
			runOnUiThread(new AdmobActivityRunnable(this, 1));
		}
		runOnUiThread(new AdmobActivityRunnable(this, 2));
	}

	@Override
	public void finish() {
		super.finish();
		instance = null;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils2.logDebug("onCreate: ");
		String nativeAdUnitId = getIntent().getStringExtra("InterNativeAdUnitId");
		String nativeAdPosName = getIntent().getStringExtra("InterNativeAdPosName");
		// Skipping is enabled when the extra is absent; the flag picks the layout and decides
		// whether the countdown runs.
		hasSkipOption = getIntent().getBooleanExtra("InterNativeAdHasSkip", true);
		try {

			ViewUtil.setContentView(this, hasSkipOption ? R.layout.activity_inter_native_admob :  R.layout.activity_inter_native_noskip_admob);
		} catch (Exception e) {
			e.printStackTrace();
			closeActivity();
	        return;
		}
		if (nativeAdUnitId.isEmpty()) {
			closeActivity();
			return;
		}
		// The instance is published only after the layout is set and the unit id is non-empty.
		instance = this;
		loadNativeAd(nativeAdUnitId, nativeAdPosName);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ViewUtil.setImmersive(this, hasFocus);
	}

	/**
	 * Back presses are swallowed, so the ad can be left only through the skip text.
	 */
	@Override
	public void onBackPressed() {
	}

	public void startSkipTimer() { // 启动跳过计时器
		// Without the skip option, the close text is shown at once and no countdown thread starts.
		if(!hasSkipOption){
			countdownText.setVisibility(View.INVISIBLE);
			skipText.setVisibility(View.VISIBLE);
			return;
		}
		remainingMillis = 5000;
		Thread countdownThread = new Thread(new AdmobActivityRunnable(this, 0));
		countdownThread.start();
	}

	public void closeActivity() {
		ActivityUtils.finishActivity(this, -1, -1);
	}

	private void loadNativeAd(String nativeAdUnitId, String adPosName) {
		AdmobInterstitialNativeAd.NativeAdSlot nativeAdSlot =  AdmobInterstitialNativeAd.getInstance().getSlot(nativeAdUnitId);
		nativeAdView = findViewById(R.id.native_root);
		BarUtils.addMarginTopEqualStatusBarHeight(nativeAdView);
		nativeInfoView = findViewById(R.id.native_info_root);
		NativeAd nativeAd = nativeAdSlot.nativeAd;
		AdDialogLauncher.bindAdView(this, nativeAdView, nativeAd, nativeInfoView);
		skipText = findViewById(R.id.txt_ad_skip);
		countdownText = findViewById(R.id.txt_ad_time);
		if(hasSkipOption)
			skipText.setVisibility(View.INVISIBLE);
		else {
			countdownText.setVisibility(View.INVISIBLE);
			skipText.setVisibility(View.VISIBLE);
		}
		// The label starts at 5, matching the first value the countdown shows.
		countdownText.setText(String.format(Locale.getDefault(), "%d", 5));

		View close = this.skipText;
		if (close != null)
			close.setOnClickListener(new AdmobSkipClickListener(nativeAdUnitId, adPosName, 0));
	}

	private static void closeAd(String unitId, String posName, View view) {
		AdmobInterstitialNativeAd.getInstance().CloseAD(unitId, posName);
	}
}
