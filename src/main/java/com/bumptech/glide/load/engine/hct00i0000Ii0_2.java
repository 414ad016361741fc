package com.bumptech.glide.load.engine;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmelin.chat.gp.R;

import viewutil.ViewFinder;

/**
 * The app's merged holder of a root and six parts (kept in this package by the obfuscator).
 * Kind 1 is a product item of widget_buy_item (checkbox, item group, plan text, formatted price,
 * plan name, special tag); kind 2 a chat row (user, image, text and typing bindings, time label
 * and time text).
 */
public final class hct00i0000Ii0_2 implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final Object hct000i00000I0;
    public final Object hct000i00000I;
    public final Object hct000i0000i0I;
    public final Object hct000i0000iiI;
    public final Object hct000i0000iI0;
    public final Object hct000i0000iI;

    public hct00i0000Ii0_2(View root, Object a, Object b, Object c, Object d, Object e, Object f,
            int kind) {
        this.kind = kind;
        this.rootView = root;
        this.hct000i00000I0 = a;
        this.hct000i00000I = b;
        this.hct000i0000i0I = c;
        this.hct000i0000iiI = d;
        this.hct000i0000iI0 = e;
        this.hct000i0000iI = f;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds an inflated widget_buy_item; throws naming the first required view that is missing. */
    public static hct00i0000Ii0_2 bindBuyItem(View rootView) {
        int id;
        missingId: {
            id = R.id.buyItemGroup;
            ConstraintLayout group = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (group == null) {
                break missingId;
            }
            id = R.id.cbStatus;
            AppCompatCheckBox check = (AppCompatCheckBox) ViewFinder.findChildViewById(id, rootView);
            if (check == null) {
                break missingId;
            }
            id = R.id.txtDesc;
            AppCompatTextView desc = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (desc == null) {
                break missingId;
            }
            id = R.id.txtPrice;
            AppCompatTextView plan = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (plan == null) {
                break missingId;
            }
            id = R.id.txtPriceRate;
            AppCompatTextView price = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (price == null) {
                break missingId;
            }
            id = R.id.txtSpecial;
            AppCompatTextView special = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (special == null) {
                break missingId;
            }
            return new hct00i0000Ii0_2(rootView, check, group, desc, price, plan, special, 1);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
