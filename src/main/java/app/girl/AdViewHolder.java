package app.girl;

import android.view.View;

import androidx.appcompat.widget.hct00i000ii00_2;
import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public hct00i000ii00_2 adView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
