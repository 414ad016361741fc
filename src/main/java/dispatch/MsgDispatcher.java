/*
 * Routes a message callback to one of two targets chosen by kind. The target must be a
 * GirlAlbumActivity for kind 0 and a ChatListFragment for any other kind, or the cast throws
 * ClassCastException.
 */
package dispatch;

import androidx.appcompat.app.hct00i00i00I0_2;

import com.blankj.utilcode.util.ThreadUtils;
import com.elmelin.chat.gp.common.msg.MsgAction;
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity;
import com.elmelin.chat.gp.ui.main.ChatListFragment;

public final class MsgDispatcher implements MsgAction {
    public final int kind;
    public final Object target;

    public MsgDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void Invoke(Object param) {
        switch (kind) {
            case 0:
                // Adapter notifications belong on the main thread. Off the main thread, this
                // dispatcher and param are wrapped in hct00i00i00I0_2 and handed to runOnUiThread
                // instead.
                if (!ThreadUtils.isMainThread()) {
                    ThreadUtils.runOnUiThread(new hct00i00i00I0_2(29, this, param));
                } else if (((GirlAlbumActivity) target).adapter != null) {
                    ((GirlAlbumActivity) target).adapter.notifyDataSetChanged();
                }
                break;
            // Every kind other than 0 refreshes the chat list's promote group; param is unused
            // here.
            default:
                ((ChatListFragment) target).RefreshPromoteGroup();
                break;
        }
    }
}
