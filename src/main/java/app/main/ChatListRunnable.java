/*
 * Runnable that defers one of two static ChatListProFragment calls, chosen by kind at run time.
 */
package app.main;

import com.elmelin.chat.gp.ui.main.ChatListProFragment;

public final class ChatListRunnable implements Runnable {
    public final int kind;
    public final ChatListProFragment fragment;

    public ChatListRunnable(ChatListProFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 calls postShowNext; every other value, not only 1, goes to runShowNext.
        switch (kind) {
            case 0:
                ChatListProFragment.postShowNext(fragment);
                break;
            default:
                ChatListProFragment.runShowNext(fragment);
                break;
        }
    }
}
