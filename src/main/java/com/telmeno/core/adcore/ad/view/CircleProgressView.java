/*
 * Draws a ring arc whose sweep follows a 0–1 progress value, with the color and stroke width set
 * by callers. It holds the ValueAnimator that drives the ring and cancels that animator when the
 * view leaves the window.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开屏广告关闭按钮外的倒计时圆环，进度 0~1；离开窗口时停下驱动它的动画
 */
public class CircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        mAnimator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listeners are removed before cancel, so the cancel and end callbacks that cancel
        // would fire no longer reach them.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is inset by half the stroke width so the stroke is not clipped; a 100-pixel
        // view with a stroke of 4 gets a rect from 2 to 98.
        float half = mPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90°, the top, and sweeps clockwise; a progress of 0.25 gives 90°, a
        // quarter ring.
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mPaint);
    }
}
