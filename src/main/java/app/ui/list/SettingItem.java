/*
 * Plain data for one settings row: its ActivitySetting.Type, its title and subtitle text, and the
 * ActionDispatcher held as its option.
 */
package app.ui.list;

import com.elmelin.chat.gp.ui.setting.ActivitySetting;

import app.ad.launch.ActionDispatcher;

public final class SettingItem {
    public ActivitySetting.Type type;
    public String title;
    public String subtitle;
    public ActionDispatcher option;
}
