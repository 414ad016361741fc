package app.girl;

import android.view.View;

import androidx.appcompat.widget.hct00i000ii00_2;
import androidx.recyclerview.widget.hct0i00ii0I_2;

public final class AdViewHolder extends hct0i00ii0I_2 {
    public hct00i000ii00_2 adView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
