package ads.anythink;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.ArrayList;
import java.util.List;

import com.elmelin.chat.gp.R;

/**
 * Binds a self-rendered TopOn native ad's assets into the asset views under a root (title
 * native_title, text native_desc, button native_cta; each optional) and registers them with the
 * prepare info as the ad's clickable views.
 */
public final class NativeAdBinder {
    private NativeAdBinder() {
    }

    /** hasSkip is the screen's skip mode; the assets are bound the same way in both. */
    public static void bindNativeView(Activity activity, ATNativeMaterial material, View root, ATNativePrepareInfo prepareInfo, boolean hasSkip) {
        List<View> clickViews = new ArrayList<>();
        TextView title = root.findViewById(R.id.native_title);
        if (title != null) {
            title.setText(material.getTitle());
            prepareInfo.setTitleView(title);
            clickViews.add(title);
        }
        TextView desc = root.findViewById(R.id.native_desc);
        if (desc != null) {
            desc.setText(material.getDescriptionText());
            prepareInfo.setDescView(desc);
            clickViews.add(desc);
        }
        TextView cta = root.findViewById(R.id.native_cta);
        if (cta != null) {
            cta.setText(material.getCallToActionText());
            prepareInfo.setCtaView(cta);
            clickViews.add(cta);
        }
        prepareInfo.setClickViewList(clickViews);
    }
}
