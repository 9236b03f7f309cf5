/*
 * Fills the view with a horizontal gradient bar. With style 3 and gradient colors set, it redraws
 * every 500 ms and alternates between the start and end color arrays; any other style draws the
 * background colors once.
 */
package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信息流广告的跑马灯条：样式2 为两色底，样式3 在两组渐变色之间轮换
 */
public class AdMarqueeView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMarqueeStyle;
    private int[] mBgColors;
    private int[][] mGradientColors;
    private int mFrame;

    public AdMarqueeView(Context context) {
        super(context);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeStyle(int marqueeStyle) {
        mMarqueeStyle = marqueeStyle;
        invalidate();
    }

    public void setBgColors(int[] colors) {
        mBgColors = colors;
        invalidate();
    }

    public void setGradientColors(int[] startColors, int[] endColors) {
        mGradientColors = new int[][]{startColors, endColors};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Even frames use the start colors and odd frames use the end colors; styles other than 3,
        // or style 3 without gradient colors, fall back to mBgColors.
        int[] colors = mMarqueeStyle == 3 && mGradientColors != null ? mGradientColors[mFrame % 2] : mBgColors;
        // Returning here also skips the re-post below, so the style-3 loop stops while there are
        // no colors or no width, and it only starts again when something invalidates the view.
        if (colors == null || getWidth() == 0) {
            return;
        }
        // LinearGradient needs at least two colors; with null positions they are spread evenly
        // from the left edge to the right edge.
        mPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        if (mMarqueeStyle == 3) {
            // Advancing the frame and posting the next invalidate from inside onDraw keeps the
            // alternation running for as long as the view keeps drawing.
            mFrame++;
            postInvalidateDelayed(500);
        }
    }
}
