/*
 * Text view drawn in two passes. The first pass is a solid stroke outline of the text in
 * strokeColor. The second is the normal TextView text on top, filled with a linear gradient from
 * startColor to endColor across the view's diagonal. The shader depends on the current width and
 * height, so it is rebuilt on construction, resize and typeface change.
 */
package com.elmelin.chat.gp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elmelin.chat.gp.R;

public class GradientStrokeTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;
    public float strokeWidth;
    public int strokeColor;

    public GradientStrokeTextView(Context context , AttributeSet attrs){
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GradientStrokeTextView);
            // Styleable indices 2, 0, 3 and 4 give the start color, end color, stroke color and
            // stroke width. The colors default to the current text color and the width to 0.
            startColor = a.getColor(2, getCurrentTextColor());
            endColor = a.getColor(0, getCurrentTextColor());
            strokeColor = a.getColor(3, getCurrentTextColor());
            strokeWidth = a.getDimension(4, 0);
            a.recycle();
        }
        // Width and height are still 0 here, so onSizeChanged rebuilds this gradient with the real
        // size.
        updateGradient();
    }

    public final void updateGradient() {
        Paint paint = getPaint();
        // The gradient runs from the top-left corner (0,0) to (width,height); CLAMP extends the
        // end colors past that span.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{startColor,endColor}, null, Shader.TileMode.CLAMP));

        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String text = getText().toString();
        // A copy of the view paint, so the stroke settings and the null shader don't touch the
        // gradient paint used by super.onDraw.
        Paint paint = new Paint(getPaint());
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setShader(null);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Rect textBounds = new Rect();
        getPaint().getTextBounds(text,0,text.length(),textBounds);
        // Centers the text horizontally: a 200px view with 120px-wide text bounds gives x = 40.
        int x = (getWidth() - textBounds.width())/2;
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float fontTotalHeight = getHeight() - fm.bottom;
        float y = fm.top;
        // Baseline for vertical centering: height 100, top -30 and bottom 8 give fontTotalHeight
        // 92, so y1 = (92 - 30) / 2 + 30 = 61.
        int y1 = (int) ((fontTotalHeight + y) / 2 - y);
        int strokeWidthInt = (int) strokeWidth;
        setPadding(strokeWidthInt,strokeWidthInt,strokeWidthInt,strokeWidthInt);
        canvas.drawText(text, x, y1, paint);
        // Drawn after the stroke, so the gradient fill sits on top of the outline.
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    @Override
    public final void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        updateGradient();
    }
}
