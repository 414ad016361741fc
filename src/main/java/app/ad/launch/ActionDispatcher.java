package app.ad.launch;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.hct0i00i0Ii0_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.transition.hct00i0000iII_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.common.utils.DialogUtils;
import com.elmelin.chat.gp.server.model.GirlInfo;
import com.elmelin.chat.gp.third.ad.core.AdEventManager;
import com.elmelin.chat.gp.ui.base.ActivityBase;
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity;
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity;
import com.elmelin.chat.gp.ui.intro.IntroPage2Fragment;
import com.elmelin.chat.gp.ui.main.PhotoShowActivity;
import com.elmelin.chat.gp.ui.setting.ActivitySetting;
import com.elmelin.chat.gp.ui.setting.ReportContentActivity;
import com.elmelin.chat.gp.ui.widget.FrameAnimView;
import ad.control.AdController;
import app.core.DismissClickListener;
import app.girls.GirlManager;
import app.girls.PrefsHolder;
import app.chat.ads.ChatAdUtils;
import app.chat.ads.ChatLimitCallback;
import app.chat.ads.DeferredTask;
import app.chat.ads.EditorActionClickListener;
import app.chat.ads.ItemBinding;
import app.chat.ads.RedeemClickListener;
import app.view.ViewFinder;
import app.view.binding.PhotoShowBinding;
import app.girl.AdViewHolder;
import event.EventBus;
import ad.action.TrackingAction;
import paging.SubscriptionActionCallback;
import okhttp3.AsyncDns;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import sdk.ad.admob.AdmobInterstitialNativeAd;
import tp.ad.kwai.utils.NetworkUtils;
import t.sdk.api.R;
import java.net.InetAddress;
import java.util.List;
import kotlin.jvm.internal.Ref;

/** One callback class shared by many call sites; {@code kind} selects the behaviour, {@code target} its receiver. */
public final class ActionDispatcher implements TpAction.Action, NetworkUtils.ResAction, TpAction.ActionVoid, DialogUtils.OnCustomListener, OnViewTapListener, Dns, EventListener.Factory, OnPaidEventListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target must be paired as each method expects. Every method casts target to a fixed
     * type for the kind, so a mismatched pair throws ClassCastException only when the callback
     * fires, not here.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // tp.ad.kwai.utils.NetworkUtils.ResAction
    public void Invoke(boolean success, String str) {
        ((com.google.firebase.remoteconfig.hct0000i000000I_2) this.target).Invoke(Boolean.valueOf(success), str);
    }

    @Override // com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
    public void Invoke(Object obj) {
        // Several kinds ignore the argument after casting it. Any kind not listed falls to
        // default, which needs an AdViewHolder target.
        switch (this.kind) {
            case 0:
                Boolean granted = (Boolean) obj;
                Object unlockTarget = this.target;
                ((AdUnlockCallback) unlockTarget).Invoke();
                break;
            // The target is another dispatcher, so the string result is dropped and its
            // no-argument Invoke runs instead.
            case 8:
                String albumResult = (String) obj;
                Object albumTarget = this.target;
                int albumTab = GirlAlbumActivity.TAB_MAIN;
                ((ActionDispatcher) albumTarget).Invoke();
                break;
            case 10:
                String detailResult = (String) obj;
                Object detailTarget = this.target;
                int detailIndex = GirlDetailActivity.DEFAULT_INDEX;
                ((ActionDispatcher) detailTarget).Invoke();
                break;
            case 11:
                String trackingResult = (String) obj;
                Object trackingTarget = this.target;
                ((TrackingAction) trackingTarget).Invoke();
                break;
            case 12:
                ActivitySetting.Type type = (ActivitySetting.Type) obj;
                final Object settingTarget = this.target;
                int settingIndex = ActivitySetting.DEFAULT_INDEX;
                final ActivitySetting activitySetting = (ActivitySetting) settingTarget;
                // Dereferences the target so a null setting screen fails here, before any ad is
                // requested.
                activitySetting.getClass();
                hct00i0000iII_2 callbackDispatcher = new hct00i0000iII_2(24, type, activitySetting);
                AdController.getHelper().showAd(activitySetting, androidx.privacysandbox.ads.adservices.java.internal.StringJoins.concat("MyInfo_Click_", type.name()), callbackDispatcher, new ActionDispatcher(callbackDispatcher, 13));
                break;
            case 13:
                String adResult = (String) obj;
                int settingDefault = ActivitySetting.DEFAULT_INDEX;
                ((hct00i0000iII_2) this.target).Invoke();
                break;
            case 15:
                View clicked = (View) obj;
                int reportUnset = ReportContentActivity.unsetValue;
                // The clicked view is not used; this only closes ReportContentActivity through
                // ActivityUtils with the given animation resources.
                ActivityUtils.finishActivity(ReportContentActivity.class, -1, R.anim.slide_out_right);
                break;
            default:
                // Reached by every kind not matched above. The tap is relayed as a click on the ad
                // card, so the card's own click handling runs.
                AdViewHolder holder = (AdViewHolder) this.target;
                ((CardView) holder.adView.avatarCard).performClick();
                break;
        }
    }

    @Override // com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
    public void Invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                IntroPage2Fragment.invokeRefreshBg((IntroPage2Fragment) obj);
                break;
            case 5:
                hct0i00i0Ii0_2 binding = (hct0i00i0Ii0_2) obj;
                ((EditText) binding.hct000i00000I).postDelayed(new DeferredTask(binding, 1), 500L);
                break;
            case 6:
                ChatLimitCallback callback = (ChatLimitCallback) obj;
                // One chat is credited before the callback is told TRUE; no top-up callback here.
                ChatAdUtils.INSTANCE.addLeftChatCount(1, null);
                callback.Invoke(Boolean.TRUE);
                break;
            case 7:
                int albumTab = GirlAlbumActivity.TAB_MAIN;
                ActivityCompat.finishAfterTransition((GirlAlbumActivity) obj);
                break;
            case 9:
                int detailIndex = GirlDetailActivity.DEFAULT_INDEX;
                ActivityCompat.finishAfterTransition((GirlDetailActivity) obj);
                break;
            default:
                int reportUnset = ReportContentActivity.unsetValue;
                // The holder's field may be null. In that case nothing is removed or saved, but
                // the refresh event is still posted.
                GirlInfo info = (GirlInfo) ((Ref.ObjectRef) obj).element;
                if (info != null) {
                    GirlManager girlManager = GirlManager.instance;
                    girlManager.girls.remove(info);
                    AdEventManager prefs = PrefsHolder.holder;
                    // The contains check keeps girlDeletes free of duplicate ids and skips the
                    // save when the id is already recorded.
                    if (!((PrefsHolder) prefs.getHolder()).getPrefs().girlDeletes.contains(info.id)) {
                        ((PrefsHolder) prefs.getHolder()).getPrefs().girlDeletes.add(Integer.valueOf(info.id));
                        prefs.saveAppData();
                    }
                }
                ((EventBus) EventBus.instance.getHolder()).post(Boolean.TRUE, "MSG_REFRESH_CHAT_LIST");
                break;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // okhttp's asFactory lambda: the same listener for every call.
        return (EventListener) this.target;
    }

    @Override // okhttp3.Dns
    public List<InetAddress> lookup(String str) throws java.net.UnknownHostException {
        // target must be an AsyncDns array; the lookup itself is delegated.
        return AsyncDns.Companion.toDns((AsyncDns[]) this.target).lookup(str);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        AdmobInterstitialNativeAd.NativeAdSlot.reportPaidEvent((AdmobInterstitialNativeAd.NativeAdSlot) this.target, adValue);
    }

    @Override // com.github.chrisbanes.photoview.OnViewTapListener
    public void onViewTap(View view, float x, float y) {
        int startIndex = PhotoShowActivity.START_INDEX;
        Object obj = this.target;
        ActivityBase activityBase = (PhotoShowActivity) obj;
        Drawable drawable = ((PhotoShowBinding) activityBase.getBinding()).photoView.getDrawable();
        // With no image loaded there is nothing to hit-test, so any tap closes the viewer.
        if (drawable == null) {
            ((PhotoShowBinding) activityBase.getBinding()).btnClose.performClick();
            return;
        }
        // Maps the drawable's intrinsic bounds into view coordinates. For example, a 1000x500
        // drawable scaled by 0.5 and centred in a 600x800 view maps to (50,275)-(550,525), so a
        // tap at (300,100) falls outside.
        RectF rect = new RectF(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ((PhotoShowBinding) activityBase.getBinding()).photoView.getImageMatrix().mapRect(rect);
        // Taps on the visible image keep the viewer open; only taps on the surrounding area close
        // it.
        if (rect.contains(x, y)) {
            return;
        }
        ((PhotoShowBinding) activityBase.getBinding()).btnClose.performClick();
    }

    @Override // com.elmelin.chat.gp.common.utils.DialogUtils.OnCustomListener
    public void SetUpCustom(Dialog dialog, View view) {
        Object obj = this.target;
        // missingId is set before each lookup, so the exception names the first required view that
        // is absent.
        int missingId;
        switch (this.kind) {
            case 3:
                missingId = R.id.btn_close;
                Button cancelButton = (Button) ViewFinder.findChildViewById(R.id.btn_close, view);
                if (cancelButton != null) {
                    missingId = R.id.btn_yes;
                    Button okButton = (Button) ViewFinder.findChildViewById(R.id.btn_yes, view);
                    if (okButton != null) {
                        missingId = R.id.iptText;
                        EditText editText = (EditText) ViewFinder.findChildViewById(R.id.iptText, view);
                        if (editText != null) {
                            missingId = R.id.root;
                            LinearLayout root = (LinearLayout) ViewFinder.findChildViewById(R.id.root, view);
                            if (root != null) {
                                missingId = R.id.textViewDescription;
                                // The title and tips views are only checked for presence; neither
                                // is used below.
                                TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.textViewDescription, view);
                                if (titleView != null) {
                                    missingId = R.id.textViewTitle;
                                    TextView tipsView = (TextView) ViewFinder.findChildViewById(R.id.textViewTitle, view);
                                    if (tipsView != null) {
                                        // The root view must be a LinearLayout for this cast. The
                                        // binding keeps only the root, the two buttons and the
                                        // edit field.
                                        hct0i00i0Ii0_2 binding = new hct0i00i0Ii0_2((LinearLayout) view, cancelButton, okButton, editText);
                                        cancelButton.setOnClickListener(new DismissClickListener(dialog, 2));
                                        editText.setOnEditorActionListener(new EditorActionClickListener(binding));
                                        ActionDispatcher actionDispatcher = new ActionDispatcher(binding, 5);
                                        // Invoked once now to schedule the deferred task. The same
                                        // instance is also handed to the ok-button listener.
                                        actionDispatcher.Invoke();
                                        okButton.setOnClickListener(new RedeemClickListener(binding, actionDispatcher, (Activity) obj, dialog));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                missingId = R.id.bg;
                AppCompatImageView cover = (AppCompatImageView) ViewFinder.findChildViewById(R.id.bg, view);
                if (cover != null) {
                    missingId = R.id.btnBg;
                    AppCompatImageView coverMark = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnBg, view);
                    if (coverMark != null) {
                        missingId = R.id.btn_group;
                        LinearLayout coverView = (LinearLayout) ViewFinder.findChildViewById(R.id.btn_group, view);
                        if (coverView != null) {
                            missingId = R.id.btn_no;
                            AppCompatButton gotoButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_no, view);
                            if (gotoButton != null) {
                                missingId = R.id.btn_yes;
                                ConstraintLayout gotoContainer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.btn_yes, view);
                                if (gotoContainer != null) {
                                    missingId = R.id.imgTitle;
                                    FrameAnimView indicatorView = (FrameAnimView) ViewFinder.findChildViewById(R.id.imgTitle, view);
                                    if (indicatorView != null) {
                                        missingId = R.id.pageRoot;
                                        ConstraintLayout leftContainer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.pageRoot, view);
                                        if (leftContainer != null) {
                                            missingId = R.id.txtBtnYes;
                                            AppCompatTextView reminderText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtBtnYes, view);
                                            if (reminderText != null) {
                                                missingId = R.id.txtInfo;
                                                AppCompatTextView textTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtInfo, view);
                                                if (textTitle != null) {
                                                    missingId = R.id.txtTitle;
                                                    AppCompatTextView todayNum = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtTitle, view);
                                                    if (todayNum != null) {
                                                        // The root must be a ConstraintLayout and target a
                                                        // SubscriptionActionCallback. Of the views checked,
                                                        // only the two goto views get listeners.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        SubscriptionActionCallback subscriptionCallback = (SubscriptionActionCallback) obj;
                                                        gotoContainer.setOnClickListener(new ItemBinding(dialog, subscriptionCallback, 0));
                                                        gotoButton.setOnClickListener(new ItemBinding(dialog, subscriptionCallback, 1));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup in this layout returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
