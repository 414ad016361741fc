/*
 * Text view whose glyphs are painted with a two-color linear gradient read from the
 * GradientStrokeTextView styleable. The shader is built only in onSizeChanged, because its span is
 * the view's height or width.
 */
package com.elmelin.chat.gp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elmelin.chat.gp.R;

public class GradientTextView extends AppCompatTextView {
    public final int startColor;
    public final int endColor;
    public final int orientation; //0 垂直方向渐变 1 水平方向渐变

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientStrokeTextView);
        // Indices 2, 0 and 1 are the start color, end color and orientation; missing colors
        // default to 0, which is fully transparent.
        startColor = typedArray.getColor(2, 0);
        endColor = typedArray.getColor(0, 0);
        orientation = typedArray.getInt(1, 0);
        typedArray.recycle();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Orientation 0 spans the height h; any other value spans the width w.
        if (orientation == 0) {
            getPaint().setShader(new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));

        }
    }
}
