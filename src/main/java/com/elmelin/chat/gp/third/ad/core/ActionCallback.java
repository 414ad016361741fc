/*
 * Wraps one TpAction.Action and serves as a callback of four arities, with kind choosing the
 * behaviour inside each Invoke. Every path ends by passing a boolean to the wrapped action when it
 * is not null. The one-argument form reports true after a side effect, and the no-argument form
 * reports false only for kind 8. The two-argument form reports true for every kind, and the
 * three-argument form reports false for every kind.
 */
package com.elmelin.chat.gp.third.ad.core;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.third.remote.model.AIConfig;

import app.chat.ads.ChatAdUtils;
import app.girls.GirlManager;
import app.girls.PrefsHolder;

public final class ActionCallback implements TpAction.Action2, TpAction.Action3, TpAction.Action, TpAction.ActionVoid {
    /**
     * kind is fixed at construction, and kinds not named in a switch take that switch's default
     * branch.
     */
    public final int kind;
    public final TpAction.Action action;

    public ActionCallback(TpAction.Action action,int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Kind 7 expects an Integer count. Any other kind ignores obj and calls refreshGirls on the
     * GirlManager from prefsHolder before reporting true.
     */
    public void Invoke(Object obj) {
        TpAction.Action action = this.action;
        switch (this.kind) {
            case 7:
                // A non-Integer throws ClassCastException and null throws NullPointerException,
                // both before anything is stored.
                int value = (Integer) obj;
                AIConfig aiConfig = ChatAdUtils.INSTANCE.getDefaultAiConfig();
                AdEventManager prefsStore = PrefsHolder.instance;
                ((PrefsHolder) prefsStore.get()).getPrefs().leftChatCnt = value;
                // The count is set and saveAppData is called before the action runs, so the action
                // sees the new leftChatCnt.
                prefsStore.saveAppData();
                if (action != null) {
                    action.Invoke(true);
                }
                break;
            default:
                ((GirlManager) ((GirlManager) GirlManager.prefsHolder.get())).refreshGirls();
                if (action != null) {
                    action.Invoke(true);
                    break;
                }
                break;
        }
    }

    /**
     * Kind 8 reports false, and every other kind, including 7, reports true.
     */
    public void Invoke() {
        switch (this.kind) {
            case 8:
                TpAction.Action callback = this.action;
                if (callback != null) {
                    callback.Invoke(false);
                    return;
                }
                return;
            default:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(true);
                    return;
                }
                return;
        }
    }

    /**
     * Both arguments are ignored. Cases 0, 1 and 3 match the default, so every kind reports true.
     */
    public void Invoke(Object obj, Object obj2) {
        int i = this.kind;
        TpAction.Action callback;
        switch (i) {
            case 0:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(true);
                    return;
                }
                return;
            case 1:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(true);
                    return;
                }
                return;
            case 3:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(true);
                    return;
                }
                return;
            default:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(true);
                    return;
                }
                return;
        }
    }

    /**
     * All three arguments are ignored, and every kind, including 2 and 4, reports false.
     */
    public void Invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        TpAction.Action callback;
        switch (i) {
            case 2:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(false);
                    return;
                }
                return;
            case 4:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(false);
                    return;
                }
                return;
            default:
                callback = this.action;
                if (callback != null) {
                    callback.Invoke(false);
                    return;
                }
                return;
        }
    }
}
