/*
 * RecyclerView holder whose OutlinedCardBinding in model stays null until it is assigned after
 * construction.
 */
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OutlinedCardBinding;

public final class GirlViewHolder extends RecyclerView.ViewHolder {
    public OutlinedCardBinding model;

    public GirlViewHolder(View itemView) {
        super(itemView);
    }
}
