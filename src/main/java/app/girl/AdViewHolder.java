/*
 * RecyclerView holder for an ad row; the constructor leaves adView null, so the caller must assign
 * it.
 */
package app.girl;

import android.view.View;

import androidx.appcompat.widget.GirlItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public GirlItemBinding adView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
