package viewholder;

import android.view.View;

import androidx.recyclerview.widget.hct0i00ii0I_2;

import app.view.binding.OutlinedCardBinding;

public final class GirlViewHolder extends hct0i00ii0I_2 {
    public OutlinedCardBinding model;

    public GirlViewHolder(View itemView) {
        super(itemView);
    }
}
