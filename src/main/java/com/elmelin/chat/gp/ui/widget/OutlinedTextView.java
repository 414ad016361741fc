/*
 * Text view that draws its own text in two passes. The first pass uses a stroked copy of the view
 * paint in outlineColor. The second pass fills in the current text color at the same offset. Each
 * pass lays the text out with a new StaticLayout sized to the width inside the padding. That
 * layout is aligned by the view's horizontal gravity and shifted by its vertical gravity.
 * super.onDraw is not called, so these passes are the only text drawn.
 */
package com.elmelin.chat.gp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.elmelin.chat.gp.R;

public class OutlinedTextView extends AppCompatTextView {
    public final float outlineWidth;
    public final int outlineColor;
    public final TextPaint outlinePaint;
    public final TextPaint fillPaint;

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GradientStrokeTextView);
        // Reuses GradientStrokeTextView's styleable: index 3 is the outline color (default black)
        // and index 4 the outline width (default 0).
        outlineColor = a.getColor(3, Color.BLACK);
        outlineWidth = a.getDimension(4, 0);
        a.recycle();

        // 初始化描边Paint
        outlinePaint = new TextPaint();

        // 初始化填充Paint
        fillPaint = new TextPaint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int textColor = getCurrentTextColor();
        // Copies text size, typeface and other settings from the view paint on each draw, so the
        // outline follows changes to them.
        outlinePaint.set(getPaint());
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStrokeWidth(outlineWidth);

        // 填充Paint
        fillPaint.set(getPaint());
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(textColor);
        CharSequence text = getText();
        int gravity = getGravity();
        Layout.Alignment alignment;
        // Center maps to ALIGN_CENTER and a masked value of RIGHT to ALIGN_OPPOSITE; every other
        // value falls to ALIGN_NORMAL.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case Gravity.RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
        }
        //绘制描边
        int layoutWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        Layout outlineLayout = new StaticLayout(text, outlinePaint, layoutWidth, alignment, 1.0f, 0.0f, false);
        int offsetY = getPaddingTop();
        // Example: height 100, padding 10 top and bottom, layout height 40 gives freeHeight 40, so
        // the offset is 30 when centered and 50 at the bottom.
        int freeHeight = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom() - outlineLayout.getHeight());
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                offsetY += freeHeight / 2;
                break;
            case Gravity.BOTTOM:
                offsetY += freeHeight;
                break;
            default:
                break;
        }
        // save/restore keeps this translation from carrying into the fill pass.
        canvas.save();
        canvas.translate(getPaddingLeft(), offsetY);
        outlineLayout.draw(canvas);
        canvas.restore();

        // 绘制填充
        Layout fillLayout = new StaticLayout(text, fillPaint, layoutWidth, alignment, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(getPaddingLeft(), offsetY);
        fillLayout.draw(canvas);
        canvas.restore();
    }
}
