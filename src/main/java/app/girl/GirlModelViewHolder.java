package app.girl;

import android.view.View;

import androidx.recyclerview.widget.hct0i00ii0I_2;

import app.view.binding.OutlinedCardBinding;

public final class GirlModelViewHolder extends hct0i00ii0I_2 {
    public OutlinedCardBinding model;

    public GirlModelViewHolder(View itemView) {
        super(itemView);
    }
}
