/*
 * Draws a circular countdown arc that starts at the top and grows clockwise as a linear 0 to 360
 * animation runs. startSweep builds the animator and reports each repeat and the end through
 * callbacks. addRepeat, removeRepeat, pause, resume and start2 all act on the most recently built
 * animator. release sets a flag that silences the callbacks and then cancels the animator.
 * onLayout computes the bounds that onDraw uses, so nothing is drawn before the first layout.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class TimeOutProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = DimenUtils.getDimension(R.dimen.gz_dp_4)
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private var animator: ValueAnimator? = null
    private var sweepAngle = 0f
    /**
     * Set only by release and never cleared, so callbacks stay silent afterward even if start2
     * runs the animator again.
     */
    private var destroyed = false

    private val emptyIntArray = intArrayOf()

    private val arcPaint by lazy {
        // 画圆弧
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private var arcBounds: RectF? = null

    fun startSweep(
        durationInSeconds: Int,
        repeatTime: Int,
        onEvery: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
        valueAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            // Uses the fraction, not the animated value; with the linear interpolator a fraction
            // of 0.25 gives a 90 degree arc.
            sweepAngle = fraction * 360f
            invalidate()
        }
        valueAnimator.interpolator = LinearInterpolator()

        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cancelling a ValueAnimator also reports an end, so this check keeps release from
                // triggering onEnd.
                if (destroyed) {
                    return
                }
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                if (destroyed) {
                    return
                }
                onEvery?.invoke()
            }
        })

        // A negative repeatTime gives a single 300 ms sweep, because the repeat count keeps its
        // default. Otherwise the value is seconds times 1000, so 5 gives 5000 ms per cycle.
        val durationInMillis =
            if (repeatTime < 0) {
                300L
            } else if (repeatTime > 0) {
                durationInSeconds * 1000L
            } else {
                durationInSeconds * 1000L
            }

        // For repeatTime 2 the sweep runs three times, calling onEvery twice and onEnd once.
        if (repeatTime >= 0) {
            valueAnimator.repeatCount = repeatTime
        }
        valueAnimator.duration = durationInMillis
        valueAnimator.start()

        this.animator = valueAnimator
    }

    fun addRepeat() {
        (animator?.repeatCount)?.plus(1)?.let {
            animator?.repeatCount = it
        }
    }

    /**
     * The count is held at a minimum of 0, so at most the current cycle becomes the last one.
     */
    fun removeRepeat() {
        (animator?.repeatCount)?.minus(1)?.let {
            animator?.repeatCount = if (it < 0) {
                0
            } else {
                it
            }
        }
    }

    fun start2() {
        animator?.start()
    }

    /**
     * Clears only the drawn angle; a running animator overwrites it on its next update.
     */
    fun reset() {
        sweepAngle = 0f
        invalidate()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun release() {
        destroyed = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // -90 puts the start at twelve o'clock, and useCenter false draws only the stroked ring
        // segment.
        arcBounds?.let { canvas?.drawArc(it, -90f, sweepAngle, false, arcPaint) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f
        // The bounds are inset by half the stroke so the stroke stays inside the view. For a width
        // of 100 and a stroke of 8, the arc spans 4 to 96.
        arcBounds = RectF(
            (0 + strokeWidth / 2),
            (0 + strokeWidth / 2),
            (width - strokeWidth / 2),
            (height - strokeWidth / 2)
        )
    }
}
