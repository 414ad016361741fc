package app.ad.group;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.TimerTask;

/**
 * A group's load timeout: when it fires before the group reported, the group fails with "Group
 * Time Out" (its later results are then ignored by the manager) and the waterfall moves on, on the
 * main thread.
 */
public final class GroupTimeoutTask extends TimerTask {
    public final AdGroup group;
    public final int kind;

    public GroupTimeoutTask(AdGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void run() {
        ThreadUtils.runOnUiThread(() -> {
            if (group.loadNotified || group.failNotified) {
                return;
            }
            group.failNotified = true;
            group.timeoutTimer = null;
            group.listener.OnAdFail(group.adGroupInfo.id, "Load Group Time Out");
        });
    }
}
