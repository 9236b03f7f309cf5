/*
 * Shows a title, a description and a progress bar that fills over a set time. setData puts the
 * HTML text in place and builds a decelerating ValueAnimator that moves the bar from 0 to its max.
 * The animator is rebuilt only when none exists yet or a new positive duration differs from the
 * current one. Once built, it restarts whenever the view is attached to a window and is cancelled
 * when it is detached.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

class AnswerAView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null
    /**
     * Starts at 5000 ms and is replaced only by a positive duration from the bean that differs
     * from the current one.
     */
    private var progressDuration: Long = 5000

    private var animator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById<TextView>(R.id.title_tv)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        descView = findViewById<TextView>(R.id.desc_tv)

        // The animator counts from 0 to this max, so 1000 steps give a smoother fill.
        progressBar?.max = 1000
    }

    fun setData(bean: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(bean.title ?: "")
        descView?.text = Html.fromHtml(bean.desc ?: "")
        val newDelay = bean.progressTimeMillis

        // With 5000 stored, a bean value of 3000 gives true; 0, a negative value or 5000 gives
        // false, and the old duration stays.
        val durationChanged = newDelay > 0 && progressDuration != newDelay
        if (durationChanged) {
            // 更新动画时长
            progressDuration = newDelay
        }

        // Calling setData again with the same duration only changes the text, so a running fill is
        // not restarted.
        if (animator == null || durationChanged) {
            animator?.cancel()
            animator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000).apply {
                duration = progressDuration
                addUpdateListener { animation ->
                    progressBar?.progress = animation.animatedValue as Int
                }
                interpolator = DecelerateInterpolator()
            }
            // When the view is not attached yet, onAttachedToWindow starts the fill instead.
            if (isAttachedToWindow) restartAnimation()
        }
    }

    private fun restartAnimation() {
        // Cancelling before starting makes the bar run again from 0.
        animator?.cancel()
        animator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The next attach restarts the fill from zero.
        animator?.cancel()
    }
}
