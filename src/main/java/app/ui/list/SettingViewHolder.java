/*
 * RecyclerView holder for a settings row, with a switchView field that the constructor leaves null
 * for other code to assign.
 */
package app.ui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.hct0i00i0Ii0_2;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public hct0i00i0Ii0_2 switchView;

    public SettingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
