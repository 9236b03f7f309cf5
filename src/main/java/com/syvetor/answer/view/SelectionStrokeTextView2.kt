/*
 * A FrameLayout that inflates one answer row for a multiple-choice question and, once the result
 * is known, shows a percentage and a progress fill, then chains icon, shake, colour and Lottie
 * effects. onFinishInflate looks up the child views, setAnswer stores the text and the selected
 * flag, and setResult picks a branch from isCorrect and that flag. Each branch starts the one
 * shared progress animator, and its end listener starts the next effects. The percentages come
 * from baseDelay in the companion object, which every instance shares, so the selected share and
 * the unselected share add up to MAX_PROGRESS. setAnswer must run before setResult.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean

import unnamed.StringDecoder
import unnamed.convertDimension

/**
 * 选择题的选项按钮
 */
class SelectionStrokeTextView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Companion state is shared by every option view, so all rows of one question read the same
     * random split until setRandomBaseDelay draws a new one.
     */
    companion object {
        private var baseDelay: Int = 0
        private var progressOffset: Int = 0
        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_PROGRESS = 1000

        /**
         * Draws a value lazily on first use and then keeps returning it, so repeated calls from
         * setResult and CorrectListener agree on one number.
         */
        private fun initBaseDelay(): Int {
            if (baseDelay == 0) baseDelay = randomDelay().coerceAtLeast(0)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseDelay
            return baseDelay
        }

        /**
         * 未被选中的答案占比：MAX_PROGRESS - baseDelay。
         * @see baseDelay 800-900 之间的随机值
         */
        private fun refreshProgress(): Int {
            // Example: baseDelay 850 gives 1000 - 850 = 150. Since randomDelay stays within
            // 800..900, the result stays within 100..200.
            progressOffset = (MAX_PROGRESS - initBaseDelay()).coerceAtLeast(0) // 保证非负
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progressOffset
            return progressOffset
        }

        /**
         * Draws a new shared split; call it before setResult for a new question, or every row
         * keeps showing the previous percentages.
         */
        fun setRandomBaseDelay() {
            baseDelay = randomDelay().coerceAtLeast(0)
        }

        private fun randomDelay(): Int {
            return (800..900).random()
        }
    }

    /**
     * Parsed once per instance at construction; Color.parseColor throws IllegalArgumentException
     * for a string it cannot read, which would fail inflation.
     */
    private val normalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val percentTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val finalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Reused by getTouchArea, so callers get the same mutable object back on every call.
     */
    private val touchAreaBean = DisableTouchAreaBean()
    private val location = IntArray(2)
    private var rootView: View? = null
    /**
     * Read by setResult to decide whether this row shows the selected share or the remaining
     * share.
     */
    private var selected = false
    private var progressBar: ProgressBar? = null
    private var answerText: TextView? = null
    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var percentText: TextView? = null
    private var pressAnimator: ValueAnimator? = null
    private var releaseAnimator: ValueAnimator? = null
    private var shakeAnimator: Animator? = null
    private var overshootAnimator: ValueAnimator? = null
    private var colorAnimator: ValueAnimator? = null
    private var resultAnimation: Animation? = null
    private var backAnimation: LottieAnimationView? = null
    private var frontAnimation: LottieAnimationView? = null
    private var lightAnimation: LottieAnimationView? = null
    private var correctListener: Animator.AnimatorListener? = null
    private var wrongListener: Animator.AnimatorListener? = null
    private var animatorListener: Animator.AnimatorListener? = null
    /**
     * Scale snapshot taken at the start of the release animation so it can shrink back from
     * wherever the press left off.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f
    private var correct = false

    private val correctBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val normalBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)
    private val correctProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

    /**
     * 设置字和答案的内容。
     */
    @SuppressLint("")
    fun setAnswer(answer: String, isSelected: Boolean) {
        // Only stores the flag; nothing is shown until setResult.
        answerText?.text = answer
        this.selected = isSelected
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answer + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isSelected
    }

    /**
     * 判断用户选择的是不是正确答案，and 处理 icon 以及显示的百分比。
     */
    @SuppressLint("")
    fun setResult(isCorrect: Boolean) {
        // isCorrect true with the row selected plays the full success chain, and isCorrect true on
        // an unselected row plays the wrong-style chain with shake. isCorrect false plays no
        // result effects and only fills the bar.
        if (isCorrect) {
            if (selected) {
                // ✅ 正确选项
                rootView?.background = correctBackground
                // Percent is progress units divided by 10, e.g. 850 becomes "85.0%".
                percentText?.text = "${initBaseDelay() / 10.0}%"
                percentText?.setTextColor(percentTextColor)
                percentText?.visibility = View.VISIBLE

                progressBar?.apply {
                    progressDrawable = correctProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    // Created on first use and reused afterwards, so repeated setResult calls
                    // don't allocate new listeners.
                    correctListener = correctListener ?: CorrectListener(this@apply, this@SelectionStrokeTextView2)
                    startProgressAnimation(initBaseDelay(), correctListener!!)
                }
            } else {
                // ❌ 错误选项
                rootView?.background = wrongBackground
                // With baseDelay 850 the text reads "15.0%".
                percentText?.text = "${refreshProgress() / 10.0}%"
                percentText?.setTextColor(normalTextColor)
                percentText?.visibility = View.VISIBLE
                progressBar?.apply {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    // The listener is built once. When the fill ends, it highlights the percent
                    // text, pins the primary progress, pops the wrong icon and shakes the row.
                    wrongListener = wrongListener ?: object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            percentText?.setTextColor(highlightColor)
                            // The bar is floored at 150 units, so with baseDelay 880 the text
                            // shows "12.0%" while the bar fills to 150.
                            this@apply.progress = refreshProgress().coerceAtLeast(150)
                            animateResultIcon(false)
                            startShakeAnimation()
                        }
                    }
                    startProgressAnimation(refreshProgress().coerceAtLeast(150), wrongListener!!)
                }
            }
        } else {
            // 不播放结果动画，只显示百分比
            percentText?.text = "${(if (selected) initBaseDelay() else refreshProgress()) / 10.0}%"
            percentText?.setTextColor(percentTextColor)
            percentText?.visibility = View.VISIBLE
            progressBar?.let { bar ->
                bar.progress = 0
                bar.progressDrawable = wrongProgressDrawable
                bar.visibility = View.VISIBLE
                startProgressAnimation(if (selected) initBaseDelay() else refreshProgress())
            }
        }
    }

    /**
     * Child views exist only after this runs. Earlier calls to setAnswer, setResult or
     * setOnClickListener hit null fields and are silently dropped.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true)
        rootView = view.findViewById(R.id.answer_root_view)
        progressBar = view.findViewById(R.id.progress_bar)
        // Every target value in this class is measured against 1000, so 10 units equal 0.1%.
        progressBar?.max = MAX_PROGRESS
        answerText = view.findViewById(R.id.answer_text_tv)
        correctIcon = view.findViewById(R.id.answer_result_correct_iv)
        wrongIcon = view.findViewById(R.id.answer_result_wrong_iv)
        percentText = view.findViewById(R.id.select_percent_tv)
        backAnimation = view.findViewById(R.id.lottie_animation_view_back)
        frontAnimation = view.findViewById(R.id.lottie_animation_view_front)
        lightAnimation = view.findViewById(R.id.lottie_animation_view_light_slip)
        resetViews()
    }

    private fun playPressAnimation() {
        if (pressAnimator == null) {
            // Scales the row from 1.0 to 1.2 over 80 ms; the animator is built once and restarted
            // on each press.
            pressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80).apply {
                // 初始化 pressAnimator 单例
                addUpdateListener {
                    val f = it.animatedValue as Float
                    // 计算：原尺寸 + (目标偏移 * 当前进度)
                    scaleX = f * 0.2f + 1f
                    scaleY = f * 0.2f + 1f
                }
            }
        }

        // ⚠️ 取消同 view 的释放动画
        releaseAnimator?.takeIf { it.isRunning }?.cancel()
        // The release animator is cancelled first so the two don't write scaleX and scaleY on the
        // same frames.
        pressAnimator?.let {
            if (it.isRunning) it.cancel()
            it.start()
        }
    }

    private fun startReleaseAnimation() {
        // ⚠️ 取消同 view 的按下动画
        // 然后再开始播放新的动画
        if (releaseAnimator == null) {
            // Runs the value from 1 down to 0 over 80 ms, shrinking from the snapshot toward 1.0.
            releaseAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80).apply {
                // 初始化 release 动画单例
                addUpdateListener {
                    val f = it.animatedValue as Float
                    // 动画开始时记录当前缩放，然后从记录值缩回原尺寸
                    if (f == 1f) {
                        // Captured on the frame whose value is exactly 1, the first value of this
                        // animator.
                        savedScaleX = scaleX
                        savedScaleY = scaleY
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleY
                    }
                    // Example: a press cut off at 1.1 gives (1.1 - 1) * 0.5 + 1 = 1.05 halfway
                    // through, and 1.0 at the end.
                    scaleX = (savedScaleX - 1f) * f + 1f
                    scaleY = (savedScaleY - 1f) * f + 1f
                    val progressMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + f
                }
            }
        }

        pressAnimator?.takeIf { it.isRunning }?.cancel()
        releaseAnimator?.let {
            if (it.isRunning) it.cancel()
            it.start()
        }
    }

    /**
     * 晃一下选项的根视图。
     */
    private fun startShakeAnimation() {
        rootView?.let { view ->
            if (shakeAnimator == null) {
                // Built once against the rootView present at the first call. It swings between -5
                // and 5 three times, then settles at 0 over 500 ms.
                shakeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), -5f, 5f, -5f, 5f, -5f, 5f, 0f).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                }
            }
            shakeAnimator?.start()
        }
    }

    private fun startColorAnimation() {
        if (colorAnimator == null) {
            // Fades the answer text from the normal colour to the correct colour over 160 ms. Its
            // end listener shows the correct icon and plays the back and front Lottie layers, the
            // last step of the success chain.
            colorAnimator = ValueAnimator.ofArgb(normalTextColor, correctTextColor)?.apply {
                duration = 160
                interpolator = LinearInterpolator()
                addUpdateListener { answerText?.setTextColor(it.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        percentText?.setTextColor(finalTextColor)
                        animateResultIcon(true)
                        playLottieAnimations()
                    }
                })
            }
        }
        colorAnimator?.start()
    }

    /**
     * One animator drives the secondary progress for every branch, with the caller's listener
     * swapped in for each run.
     */
    private fun startProgressAnimation(targetProgress: Int, listener: Animator.AnimatorListener? = null) {
        if (overshootAnimator == null) {
            overshootAnimator = ValueAnimator().apply {
                duration = 500
                interpolator = OvershootInterpolator(1f)
                addUpdateListener {
                    progressBar?.secondaryProgress = it.animatedValue as Int
                }
            }
        }
        overshootAnimator?.apply {
            // cancel() runs before removeAllListeners, so if an earlier run is still going, its
            // listener still receives onAnimationEnd.
            cancel()
            removeAllListeners()
            if (listener != null) addListener(listener)
            // The single value is the end value; OvershootInterpolator(1f) makes the fill pass the
            // target briefly before settling.
            setIntValues(targetProgress)
            start()
        }
    }

    // region(////////////////////////////////////补一个点击事件传递接口////////////////////////////////////)
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Clicks are attached to the inner root view, not to this FrameLayout.
        rootView?.setOnClickListener(l)
    }
    // endregion(////////////////////////////////////补一个点击事件传递接口////////////////////////////////////)

    // 获取答案文本
    fun getAnswerText(): String = answerText?.text?.toString() ?: ""

    // region(////////////////////////////////////获取触摸区域////////////////////////////////////)
    // 缓存最后一次计算结果，避免每次都创建新对象
    fun getTouchArea(): DisableTouchAreaBean {
        // Before inflation, the bean is returned with whatever values it already held.
        val view = rootView ?: return touchAreaBean

        // Window coordinates of the root view; each value is passed through convertDimension
        // before it is stored.
        view.getLocationInWindow(location)
        touchAreaBean.x = location[0].convertDimension() // 窗口坐标
        touchAreaBean.y = location[1].convertDimension()
        touchAreaBean.w = view.width.convertDimension()
        touchAreaBean.h = view.height.convertDimension()
        return touchAreaBean
    }
    // endregion(////////////////////////////////////获取触摸区域////////////////////////////////////)

    /**
     * 重置所有视图到初始状态。
     */
    fun resetViews() {
        // Restores only backgrounds, colours and visibility; running animators, scale and progress
        // values are left as they are.
        rootView?.background = normalBackground
        correctIcon?.visibility = View.GONE
        wrongIcon?.visibility = View.GONE
        answerText?.setTextColor(normalTextColor)
        percentText?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    private fun playLightSlip() {
        // Light sweep played first in the success chain, from CorrectListener.
        lightAnimation?.let { lav -> lav.playAnimation() }
    }

    private fun playLottieAnimations() {
        backAnimation?.playAnimation()
        frontAnimation?.playAnimation()
    }

    /**
     * Stops the two layers that playLottieAnimations starts.
     */
    private fun cancelLottie() {
        backAnimation?.cancelAnimation()
        frontAnimation?.cancelAnimation()
    }

    private fun animateResultIcon(isCorrect: Boolean) {
        if (resultAnimation == null) {
            // One ScaleAnimation, shared by both icons, grows from 0 to full size about the icon
            // centre, with OvershootInterpolator(2f) for a pop.
            resultAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator(2f)
            }
        }
        if (isCorrect) {
            correctIcon?.visibility = View.VISIBLE
            wrongIcon?.visibility = View.GONE
            correctIcon?.startAnimation(resultAnimation)
        } else {
            correctIcon?.visibility = View.GONE
            wrongIcon?.visibility = View.VISIBLE
            wrongIcon?.startAnimation(resultAnimation)
        }
    }

    /**
     * End listener for the selected row's success fill. It plays the light sweep, sets the final
     * percent colour, pins the primary progress to baseDelay, and hands off to
     * startColorAnimation.
     */
    private class CorrectListener(
        val progressBar: ProgressBar, val view: SelectionStrokeTextView2
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.playLightSlip()
            view.percentText?.setTextColor(view.finalTextColor)
            // Reads the same shared value the percent text used, so bar and text match, e.g. 850
            // units for "85.0%".
            progressBar.progress = initBaseDelay()
            view.startColorAnimation()
        }
    }
}
