package com.google.android.material.snackbar;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.server.model.GirlInfo;
import com.elmelin.chat.gp.third.ad.core.AdManager;
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment;
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity;

import app.cyvavia.CyvaViaLabel;
import app.cyvavia.CyvaViaViewHolder2;

/**
 * The app's own click listeners merged under this foreign name (R8): kind picks the case, first and
 * second are what the case captured.
 */
public final class hct0000i000000I_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public hct0000i000000I_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // An album photo that failed to load: (CyvaViaViewHolder2, CyvaViaLabel) loads it again.
                ((CyvaViaViewHolder2) first).bind((CyvaViaLabel) second);
                break;
            case 6: {
                // A card's album area: (GirlInfo, CyvaViaFragment.Type) opens the girl's album after
                // the "GirlAlbum_<Type>" ad, whether it shows or not.
                GirlInfo girlInfo = (GirlInfo) first;
                String source = ((CyvaViaFragment.Type) second).name();
                TpAction.ActionVoid open = () -> {
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), GirlAlbumActivity.class);
                    intent.putExtra("girlId", girlInfo.id);
                    intent.putExtra("source", source);
                    ActivityUtils.startActivity(intent);
                };
                AdManager.getInstance().showAd(ActivityUtils.getTopActivity(), "GirlAlbum_" + source, open,
                        error -> open.Invoke());
                break;
            }
            default:
                break;
        }
    }
}
