/*
 * RecyclerView row holder that carries a ContentPanelBinding and the CyvaViaFragment.Type for the
 * row. The constructor leaves both fields null for other code to set.
 */
package app.cyvavia;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelin.chat.gp.ui.girl.CyvaViaFragment;

import app.view.binding.ContentPanelBinding;

public final class CyvaViaViewHolder extends RecyclerView.ViewHolder {
    public ContentPanelBinding cyvaVia;
    public CyvaViaFragment.Type type;

    public CyvaViaViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
