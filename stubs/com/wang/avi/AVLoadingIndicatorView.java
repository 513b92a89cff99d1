// Stand-in for the AVLoadingIndicatorView library's com.wang.avi.AVLoadingIndicatorView: a loading indicator,
// three dots pulsing in turn in the theme's accent colour while the view is shown. The app shows and hides it with
// setVisibility.
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final long PERIOD_MS = 900;
    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultSize;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = Math.round(48 * getResources().getDisplayMetrics().density);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF808080));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = width / (float) DOTS;
        float maxRadius = Math.min(step, height) / 2f * 0.8f;
        float phase = (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < DOTS; i++) {
            // each dot grows and shrinks once a period, a third of a period after the one before it
            float t = (phase - i / (float) DOTS + 1f) % 1f;
            float scale = 0.4f + 0.6f * (1f - Math.abs(2f * t - 1f));
            canvas.drawCircle(getPaddingLeft() + step * (i + 0.5f), getPaddingTop() + height / 2f,
                    maxRadius * scale, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
