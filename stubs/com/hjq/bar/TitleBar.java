// A stand-in for getActivity's TitleBar (com.github.getActivity:TitleBar, not served by the
// registry): a bar with a left, a title and a right text view that reports clicks on them to its
// OnTitleBarListener. The app reaches its members under obfuscated names, kept here:
// hct000i00000I = left view, hct000i00000I0 = title view, hct000i0000i0I = right view,
// field hct000i00000iI = listener, method hct000i00000iI(title) = set the title.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    public final TextView hct000i00000I;
    public final TextView hct000i00000I0;
    public final TextView hct000i0000i0I;
    public OnTitleBarListener hct000i00000iI;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hct000i00000I = addText(context, Gravity.START | Gravity.CENTER_VERTICAL, "\u2190");
        hct000i00000I0 = addText(context, Gravity.CENTER, null);
        hct000i0000i0I = addText(context, Gravity.END | Gravity.CENTER_VERTICAL, null);
    }

    private TextView addText(Context context, int gravity, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** Sets the title text. */
    public TitleBar hct000i00000iI(CharSequence title) {
        hct000i00000I0.setText(title);
        return this;
    }

    @Override
    public void onClick(View view) {
        OnTitleBarListener listener = hct000i00000iI;
        if (listener == null) {
            return;
        }
        if (view == hct000i00000I) {
            listener.onLeftClick(this);
        } else if (view == hct000i00000I0) {
            listener.onTitleClick(this);
        } else if (view == hct000i0000i0I) {
            listener.onRightClick(this);
        }
    }
}
