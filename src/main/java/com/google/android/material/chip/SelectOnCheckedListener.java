package com.google.android.material.chip;

import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

/**
 * The app's merged checked-change listener (kept in this package by the obfuscator): kind picks the
 * case, target is what it captured. Kind 1 is a product item of the subscription screen
 * (widget_buy_item binding): its selector background follows the checkbox.
 */
public final class SelectOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SelectOnCheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1:
                // iap_btn_selector draws state_selected; setSelected on the root reaches every child.
                ((ViewBinding) target).getRoot().setSelected(isChecked);
                break;
            default:
                break;
        }
    }
}
