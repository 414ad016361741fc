package com.google.android.material.sidesheet;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.ui.chat.ChatActivity;

/**
 * The app's own callbacks merged under this foreign name (R8): the constructor picks the case
 * (kind), first and value are what it captured.
 */
public final class hct000i00000iI_2 implements TpAction.ActionVoid, TpAction.Action<Object> {
    public final int kind;
    public final Object first;
    public final int value;

    /** Kind 0: a card's chat button (the card type's name, the girl's id) opens her chat. */
    public hct000i00000iI_2(String type, int girlId) {
        this.kind = 0;
        this.first = type;
        this.value = girlId;
    }

    @Override
    public void Invoke() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);
                intent.putExtra("girlId", value);
                intent.putExtra("source", (String) first);
                ActivityUtils.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void Invoke(Object result) {
        switch (kind) {
            case 0:
                Invoke();
                break;
            default:
                break;
        }
    }
}
