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

    /**
     * Kind 1: the daily reward's top-up (DailyRewardActivity, chats still to add), told by the
     * data server's reply whether one chat was added.
     */
    public hct000i00000iI_2(com.elmelin.chat.gp.ui.main.DailyRewardActivity activity, int remaining) {
        this.kind = 1;
        this.first = activity;
        this.value = remaining;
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
            case 1: {
                // Added: the next chat, until none is left (0 marks the day signed). Failed: the
                // error flag is set, so 0 only shows the error.
                com.elmelin.chat.gp.ui.main.DailyRewardActivity activity =
                        (com.elmelin.chat.gp.ui.main.DailyRewardActivity) first;
                if (Boolean.TRUE.equals(result)) {
                    activity.handleSignResult(value - 1);
                } else {
                    activity.setSigned(true);
                    activity.handleSignResult(0);
                }
                break;
            }
            default:
                break;
        }
    }
}
