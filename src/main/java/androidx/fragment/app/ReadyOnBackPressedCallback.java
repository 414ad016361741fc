package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.elmelin.chat.gp.ui.base.ActivityBase;

/** The app's own back handler merged under this foreign name (R8): back calls the screen's onReady. */
public final class ReadyOnBackPressedCallback extends OnBackPressedCallback {
    private final ActivityBase<?> activity;

    public ReadyOnBackPressedCallback(ActivityBase<?> activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onReady();
    }
}
