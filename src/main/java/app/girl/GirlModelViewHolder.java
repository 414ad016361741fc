/*
 * RecyclerView holder whose OutlinedCardBinding stays null until it is assigned after
 * construction.
 */
package app.girl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OutlinedCardBinding;

public final class GirlModelViewHolder extends RecyclerView.ViewHolder {
    public OutlinedCardBinding model;

    public GirlModelViewHolder(View itemView) {
        super(itemView);
    }
}
