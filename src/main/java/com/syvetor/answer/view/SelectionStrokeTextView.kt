/*
 * Answer choice text with an outline, styled in one of three states. Each state pairs a fill
 * colour, an outline colour and a background drawable. resetAnswerState applies the default state
 * after inflation, and onAnswerClick switches to the correct or wrong state. Two 80 ms animators
 * enlarge the view by up to 20% and shrink it back. Each one cancels the other before starting,
 * and the shrink resumes from whatever scale the enlarge had reached.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import com.syvetor.vipgift.CipherUtil

/**
 * 选择答案：描边文字
 */
class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    private val defaultStrokeTextColor: Int = Color.parseColor(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
    private val correctStrokeTextColor: Int = Color.parseColor(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
    private val wrongStrokeTextColor: Int = Color.parseColor(CipherUtil.decode(byteArrayOf(), byteArrayOf()))

    private val defaultTextColor: Int = Color.parseColor(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor: Int = Color.parseColor(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor: Int = Color.parseColor(CipherUtil.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Each drawable is loaded once per view and reused every time its state is applied.
     */
    private val correctDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)


    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null

    /**
     * These hold the scale captured at the start of each shrink, so the shrink can run from that
     * size back to 1.
     */
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    private var isStartTouchUpAnimatorInOneTouch = false

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            // Created once and reused. The value goes 0 to 1, which maps scale from 1.0 to 1.2, so
            // a value of 0.5 gives 1.1.
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener { valueAnimator ->
                scaleX = 1f + 0.2f * (valueAnimator.animatedValue as Float)
                scaleY = 1f + 0.2f * (valueAnimator.animatedValue as Float)
            }
        }
        // A running shrink is cancelled first so the two listeners never write scale in the same
        // frame.
        touchUpAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        // Cancelling before start restarts a running enlarge from value 0.
        touchDownAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            // The value runs from 1 to 0. The first frame reports exactly 1, which is when the
            // current scale is captured.
            touchUpAnimator!!.addUpdateListener { valueAnimator ->
                if ((valueAnimator.animatedValue as Float) == 1f) {
                    // 动画开始时保存一下scale属性
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    "${CipherUtil.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleX}${CipherUtil.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleY}"
                }
                // 让动画从上次结束的地方开始
                scaleX = (touchUpStartScaleX - 1f) * (valueAnimator.animatedValue as Float) + 1f
                // Example: an enlarge cancelled at 1.1 captures 1.1. At value 0.5 the scale is 0.1
                // × 0.5 + 1 = 1.05, and at value 0 it is 1.0.
                scaleY = (touchUpStartScaleY - 1f) * (valueAnimator.animatedValue as Float) + 1f

                "${CipherUtil.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleX}${CipherUtil.decode(byteArrayOf(), byteArrayOf())}${valueAnimator.animatedValue as Float}"
            }
        }
        // The enlarge is cancelled before the shrink starts so its listener cannot change scale
        // after the shrink has captured it.
        touchDownAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        touchUpAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    /**
     * 选择答案以后，选中项是否正确，根据正确和错误应用不同的背景等样式
     */
    fun onAnswerClick(isCorrect: Boolean) {
        // Both branches set the same three properties that resetAnswerState restores.
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only for views inflated from XML. Views built in code get the
        // default style only if resetAnswerState is called on them.
        resetAnswerState()
    }

    /**复原答案的样式，在初始化时执行*/
    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

}
