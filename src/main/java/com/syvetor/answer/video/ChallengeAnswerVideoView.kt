/*
 * Runs a two-option timed quiz over a video using two identical question panels: when the base
 * view advances, the panel on screen slides out to the left while the other slides in from the
 * right. isFirstSide records which panel is on screen, loadExam fills either that panel or the
 * hidden one, and the end of the slide-in flips the flag and restarts an RxJava countdown that
 * ticks once a second. A tap, or the countdown reaching zero, goes through submitAnswer, which
 * marks the options, shows feedback and later reports to the web page through AnswerJsBridge.
 * setPlayEnabled and onVideoInit coordinate through pendingShow, ready, lock2 and pendingActions,
 * so that after a video init the countdown starts only once the init data is loaded.
 */
package com.syvetor.answer.video

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import unnamed.AnswerConfig
import unnamed.AnswerFeedback
import unnamed.AnswerJsBridge
import unnamed.SlideInterpolator
import unnamed.StringDecoder
import unnamed.ThreadHandlers

class ChallengeAnswerVideoView constructor(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean) {

    /**
     * Each panel view is looked up lazily inside selectionLayout, and lazy caches its first
     * result, so reading any of these before inflateSelectionLayout assigns selectionLayout would
     * store null for good.
     */
    private val questionContainer by lazy { selectionLayout?.findViewById<View>(R.id.question_container) }
    private val questionNumContainer by lazy { questionContainer?.findViewById<View>(R.id.question_num_cl) }
    private val timeOutProgressBar by lazy { questionContainer?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar) }
    private val timeOutSecondText by lazy { questionContainer?.findViewById<TextView>(R.id.time_out_second_tv) }
    private val questionContentBg by lazy { questionContainer?.findViewById<View>(R.id.question_content_bg_v) }
    private val questionContentText by lazy { questionContainer?.findViewById<TextView>(R.id.question_content_stv) }
    private val selection1View by lazy { questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv) }
    private val selection2View by lazy { questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv) }
    private val selection1FingerLightImage by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerImage by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightImage by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerImage by lazy { questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    /**
     * The second panel reuses the first panel's child ids under question_container_2, so each
     * first-panel field has a twin ending in Second.
     */
    private val questionContainerSecond by lazy { selectionLayout?.findViewById<View>(R.id.question_container_2) }
    private val questionNumContainerSecond by lazy { questionContainerSecond?.findViewById<View>(R.id.question_num_cl) }
    private val timeOutProgressBarSecond by lazy { questionContainerSecond?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar) }
    private val timeOutSecondTextSecond by lazy { questionContainerSecond?.findViewById<TextView>(R.id.time_out_second_tv) }
    private val questionContentBgSecond by lazy { questionContainerSecond?.findViewById<View>(R.id.question_content_bg_v) }
    private val questionContentTextSecond by lazy { questionContainerSecond?.findViewById<TextView>(R.id.question_content_stv) }
    private val selection1ViewSecond by lazy { questionContainerSecond?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv) }
    private val selection2ViewSecond by lazy { questionContainerSecond?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv) }
    private val selection1FingerLightImageSecond by lazy { questionContainerSecond?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerImageSecond by lazy { questionContainerSecond?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightImageSecond by lazy { questionContainerSecond?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerImageSecond by lazy { questionContainerSecond?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    //动画相关
    private var slideInView: View? = null
    /**
     * slideInView and slideOutView are reassigned on every slide, and the cached animation
     * listeners read these fields when they fire, so the listeners always act on the panels of the
     * current transition.
     */
    private var slideOutView: View? = null
    /**
     * Each animation object is created on first use and then reused; its listener reads the fields
     * at callback time rather than capturing a particular panel.
     */
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null
    private var scaleAnimation: Animation? = null
    private var scaleBackAnimation: Animation? = null
    /**
     * scaleTargetView and alphaTargetView are the seconds label and the question background of the
     * visible panel, picked again on every pulse.
     */
    private var scaleTargetView: View? = null
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var alphaTargetView: View? = null
    /**
     * Milliseconds; each half of a pulse (grow or shrink, fade in or fade out) lasts half of this,
     * 150 ms.
     */
    private val animationDuration = 300L

    // 倒计时最后几秒的提示音
    private val timeOutSoundRunnable: Runnable by lazy {
        // A single Runnable instance is reused, so every pulse posts the same object to play the
        // last-seconds sound.
        Runnable { SoundPoolManager.getInstance().playTimeOutSound() }
    }

    //倒计时
    private var countdownObservable: Observable<Long>? = null
    /**
     * Holds the current tick subscription; disposing it is how cancelCountdown, a restart and
     * detaching stop the timeout.
     */
    private var countdownDisposable: Disposable? = null

    // 状态标志位
    private val pendingShow = AtomicBoolean(false)
    /**
     * Guards onVideoInit's load-and-drain block and setPlayEnabled's ready check, so a start is
     * either queued before the drain or sees ready already true.
     */
    private val lock2 = Any()
    /**
     * False from the start of onVideoInit until its locked block has loaded data and drained
     * pendingActions.
     */
    private val ready = AtomicBoolean(false)
    /**
     * Starts queued by setPlayEnabled while init is still in progress; onVideoInit runs them and
     * clears the list inside its locked block.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Set by the delayed check in onPause when the top activity's class name lacks the prefix
     * returned by StringDecoder; onResume then skips one resume and clears it.
     */
    private var isActivityForeign = false

    companion object {

        /**
         * If ActivityUtils reports no top activity, isActivityForeign keeps whatever value it
         * already had.
         */
        private fun checkTopActivity(it: ChallengeAnswerVideoView) {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val topActivityName = topActivity.javaClass.canonicalName ?: ""
                if (!topActivityName.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topActivity.javaClass.canonicalName
                    it.isActivityForeign = true
                } else {
                    it.isActivityForeign = false
                }
            }
        }

        /**
         * Both submit helpers report the exam, the matched option index and the tapped position
         * with true as the fifth argument; the next-disabled path in submitAnswer passes false
         * instead.
         */
        private fun submitCorrectAnswer(self: ChallengeAnswerVideoView, answerIdx: Ref.IntRef, selectedIdx: Int) {
            AnswerJsBridge.onAnswerSelected(
                    self.webView, self.currentExam,
                    answerIdx.element, selectedIdx, true,
                    self.isAutoNext, self.isVideoReady
                )
        }

        private fun submitWrongAnswer(self: ChallengeAnswerVideoView, answerIdx: Ref.IntRef, selectedIdx: Int) {
            AnswerJsBridge.onAnswerSelected(
                    self.webView, self.currentExam,
                    answerIdx.element, selectedIdx, true,
                    self.isAutoNext, self.isVideoReady
                )
        }

        /**
         * it is the value emitted by intervalRange, counting up from 1, so timeLeft counts down:
         * with curTime 10, emission 1 shows 9; emissions 7, 8 and 9 show 3, 2 and 1 and each
         * pulse; emission 10 shows 0 and submits a timeout.
         */
        private fun onCountdownTick(curTime: Long, self: ChallengeAnswerVideoView, it: Long) {
            val timeLeft = curTime - it
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeLeft
            // Only the seconds label of the panel on screen is updated.
            if (self.isFirstSide) {
                self.timeOutSecondText?.text = "$timeLeft"
            } else {
                self.timeOutSecondTextSecond?.text = "$timeLeft"
            }
            // At zero, answerLimit is submitted as the index with empty text, and submitAnswer
            // treats that index as a timeout.
            if (it >= curTime) {
                self.submitAnswer(self.answerLimit, "")
            } else if (timeLeft in 1L..3L) {
                self.showScaleAndFadeAnimations()
            }
        }

        /**
         * Once the fade-out ends, the background is set GONE, so it takes no layout space between
         * pulses.
         */
        private fun fadeOutListener(self: ChallengeAnswerVideoView) = object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                self.alphaTargetView?.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        }

        /**
         * A tap passes its position (0 for left, 1 for right) and that view's text; submitAnswer
         * matches the text against the exam options to find the option index.
         */
        private fun onSelection1Clicked(self: ChallengeAnswerVideoView, it: View) {
            self.submitAnswer(0, self.selection1View?.getAnswerText() ?: "")
        }

        private fun onSelection2Clicked(self: ChallengeAnswerVideoView, it: View) {
            self.submitAnswer(1, self.selection2View?.getAnswerText() ?: "")
        }

        /**
         * The second-panel handlers read the answer text from the second panel's views.
         */
        private fun onSecondSelection1Clicked(self: ChallengeAnswerVideoView, it: View) {
            self.submitAnswer(0, self.selection1ViewSecond?.getAnswerText() ?: "")
        }

        private fun onSecondSelection2Clicked(self: ChallengeAnswerVideoView, it: View) {
            self.submitAnswer(1, self.selection2ViewSecond?.getAnswerText() ?: "")
        }

        /**
         * Restarting the countdown here gives each new question a full timer once it is fully on
         * screen.
         */
        private fun onSlideInEnd(self: ChallengeAnswerVideoView) {
            self.startCountdownTimer()
        }
    }

    /**
     * 答题方式，一行两个答案
     */
    private var selectionLayout: View? = null

    /**
     * Inflated with attachToRoot false and then added so it fills this FrameLayout;
     * selectionLayout must be assigned before the listeners are wired, because the lazy lookups
     * resolve through it.
     */
    private fun inflateSelectionLayout() {
        val layout = LayoutInflater.from(context).inflate(R.layout.gz_answer_challenge_selection_layout, this, false)
        selectionLayout = layout
        addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        selection1View?.setOnClickListener {
            onSelection1Clicked(this, it)
        }
        selection2View?.setOnClickListener {
            onSelection2Clicked(this, it)
        }
        selection1ViewSecond?.setOnClickListener {
            onSecondSelection1Clicked(this, it)
        }
        selection2ViewSecond?.setOnClickListener {
            onSecondSelection2Clicked(this, it)
        }
    }

    private var secondAnimatorSet: AnimatorSet? = null
    private var animatorSet: AnimatorSet? = null

    /**
     * 在进入答题和倒计时状态时，显示计时时间，每秒1次
     */
    private fun startCountdownTimer() {
        // The configured seconds are read on every start. The interval observable is built once
        // and resubscribed each time, and every subscription restarts from 1 after a one-second
        // delay. Ticks are produced on an io thread and delivered on the main thread, so
        // onCountdownTick can safely touch views.
        val currentCountdown = AnswerConfig.getInstance().getCountdownSeconds()
        if (countdownObservable == null) {
            countdownObservable =
                Observable.intervalRange(1, currentCountdown, 1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // Disposing the previous subscription first keeps at most one timer alive, so a restart
        // never leaves two tick streams that could both submit a timeout.
        countdownDisposable?.dispose()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentCountdown
        countdownDisposable = countdownObservable!!.subscribe { onCountdownTick(currentCountdown, this, it) }
        // The visible panel's progress bar runs for the same number of seconds, starting from
        // position 0.
        if (isFirstSide) {
            timeOutProgressBar?.start(currentCountdown.toInt(), 0)
        } else {
            timeOutProgressBarSecond?.start(currentCountdown.toInt(), 0)
        }
    }

    /**
     * Stops the ticks and freezes the visible panel's progress bar where it is; the seconds shown
     * are left unchanged.
     */
    private fun cancelCountdown() {
        countdownDisposable?.dispose()
        if (isFirstSide) {
            timeOutProgressBar?.pause()
        } else {
            timeOutProgressBarSecond?.pause()
        }
    }

    /**
     * Shared entry for taps and timeouts; idx is the tapped position, or answerLimit when the
     * countdown ran out.
     */
    private fun submitAnswer(idx: Int, selectionText: String) {
        // Once an answer is shown, later taps and a late timeout are ignored, so each question is
        // answered once.
        if (isAnswerShown) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // The countdown is stopped before any check, so even the early return for missing options
        // leaves the timer halted.
        cancelCountdown()
        currentExam?.let { exam ->
            if (exam.options.isNullOrEmpty()) {
                // With no options there is nothing to compare, so no marks, feedback or bridge
                // call follow.
                return
            }
            var answerText: String
            val answerIdx = Ref.IntRef()
            var correctAnswer = ""
            // In one pass this finds the index of the option whose text equals the tapped text
            // (the last match wins; IntRef starts at 0) and the text of the correct option (the
            // last one flagged correct).
            for ((i, answer) in exam.options.withIndex()) {
                if (answer.text == selectionText) {
                    answerIdx.element = i
                }
                if (answer.correct) {
                    correctAnswer = answer.text
                }
            }
            answerText = correctAnswer
            // With next disabled, the result goes to the page at once with false as the fifth
            // argument, and the answer is not marked shown, so the panel shows no marks or
            // feedback.
            if (!isNextEnabled) {
                // 未开启下一题时直接回传选择结果
                AnswerJsBridge.onAnswerSelected(
                        webView, exam, answerIdx.element,
                        idx, false, isAutoNext,
                        isVideoReady
                    )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            // Marking the answer shown before the delayed report is posted blocks a second
            // submission while feedback plays.
            setAnswerShown(true)
            val correctSelectionView: SelectionStrokeTextView2?
            val wrongSelectionView: SelectionStrokeTextView2?
            if (isFirstSide) {
                // correctSelectionView is the left view and wrongSelectionView the right view of
                // the visible panel; the tap position idx is mapped onto them below.
                correctSelectionView = selection1View
                wrongSelectionView = selection2View
            } else {
                correctSelectionView = selection1ViewSecond
                wrongSelectionView = selection2ViewSecond
            }
            // On a timeout, feedback 7 is shown and both options are marked false; this path makes
            // no bridge call.
            if (idx == answerLimit) {
                showAnswerFeedback(AnswerFeedback.getInstance()
                            .getTimeoutFeedback(), 7)
                correctSelectionView?.setResult(false)
                wrongSelectionView?.setResult(false)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            // Marks the tapped view true and the other false; whether the answer was right is
            // decided by the text comparison below, not by this marking.
            if (idx == 0) {
                correctSelectionView?.setResult(true)
                wrongSelectionView?.setResult(false)
            } else {
                correctSelectionView?.setResult(false)
                wrongSelectionView?.setResult(true)
            }
            // Right or wrong is decided by comparing the tapped text with the correct option's
            // text. A right answer shows feedback 3 and reports after 800 ms; a wrong one shows
            // feedback 4 and reports after 2500 ms, so the marks stay on screen longer.
            if (answerText == selectionText) {
                showAnswerFeedback(AnswerFeedback.getInstance()
                            .getCorrectFeedback(), 3)
                ThreadHandlers.postMainDelayed({
                    submitCorrectAnswer(this, answerIdx, idx)
                }, 800)
            } else {
                showAnswerFeedback(AnswerFeedback.getInstance()
                            .getWrongFeedback(), 4)
                ThreadHandlers.postMainDelayed({
                    submitWrongAnswer(this, answerIdx, idx)
                }, 2500)
            }
            // pageReady is set only after a right or wrong tap, not on a timeout, on the
            // next-disabled path or when options are missing.
            pageReady.set(true)

        }
    }

    /**
     * True while questionContainer is the panel on screen; flipped only when a slide-in finishes.
     */
    private var isFirstSide = true

    /**
     * The layout must exist before loadExam writes into the panels; since isFirstSide starts true,
     * the current exam (if any) goes into the first panel.
     */
    init {
        inflateSelectionLayout()
        setGuideEnabled(false)
        setTipsEnabled(false)
        currentExam?.let { loadExam(it, true) }
        SoundPoolManager.getInstance().loadSounds()
    }

    /**
     * Panels are chosen from the side before the flip. If the first panel is on screen, the second
     * slides in from its right edge (+100% of its width to 0) and the first slides out to the left
     * (0 to -100%), both over 500 ms.
     */
    private fun showSlideAnimations() {
        slideInView = if (isFirstSide) questionContainerSecond else questionContainer
        slideOutView = if (isFirstSide) questionContainer else questionContainerSecond
        if (slideInAnimation == null) {
            slideInAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
                interpolator = SlideInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    // At start, isFirstSide still holds the old value, so this branch resets the
                    // incoming panel's label and progress bar to a full countdown.
                    override fun onAnimationStart(animation: Animation?) {
                        if (isFirstSide) {
                            timeOutSecondTextSecond?.text = "${AnswerConfig.getInstance().getCountdownSeconds()}"
                            timeOutProgressBarSecond?.reset()
                        } else {
                            timeOutSecondText?.text = "${AnswerConfig.getInstance().getCountdownSeconds()}"
                            timeOutProgressBar?.reset()
                        }
                    }

                    // Flipping after the motion makes isFirstSide name the panel now on screen
                    // before its countdown starts.
                    override fun onAnimationEnd(animation: Animation?) {
                        flipSide()
                        onSlideInEnd(this@ChallengeAnswerVideoView)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        if (slideOutAnimation == null) {
            slideOutAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            ).apply {
                duration = 500
                interpolator = SlideInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    // The outgoing panel is set GONE once it is off screen and stays hidden until
                    // a later slide shows it again.
                    override fun onAnimationEnd(animation: Animation?) {
                        slideOutView?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        // The incoming panel must be made VISIBLE before its animation starts, because its last
        // slide-out left it GONE.
        slideInView?.visibility = View.VISIBLE
        slideInView?.startAnimation(slideInAnimation)
        slideOutView?.startAnimation(slideOutAnimation)
    }

    /**
     * Grows the visible panel's seconds label to 1.5 times its size about its centre and back, and
     * fades its question background in and out; each half takes animationDuration / 2. It runs
     * once per tick for the last three seconds.
     */
    private fun showScaleAndFadeAnimations() {
        scaleTargetView = if (isFirstSide) {
            timeOutSecondText
        } else {
            timeOutSecondTextSecond
        }
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1f,
                1.5f,
                1f,
                1.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = animationDuration / 2
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    // The shrink animation is created the first time a grow ends and is then
                    // reused, so every pulse returns the label to normal size.
                    override fun onAnimationEnd(animation: Animation?) {
                        if (scaleBackAnimation == null) {
                            scaleBackAnimation = ScaleAnimation(
                                1.5f,
                                1f,
                                1.5f,
                                1f,
                                ScaleAnimation.RELATIVE_TO_SELF,
                                0.5f,
                                ScaleAnimation.RELATIVE_TO_SELF,
                                0.5f
                            )
                            scaleBackAnimation!!.duration = animationDuration / 2
                        }
                        scaleTargetView?.startAnimation(scaleBackAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        scaleTargetView?.startAnimation(scaleAnimation)

        alphaTargetView = if (isFirstSide) {
            questionContentBg
        } else {
            questionContentBgSecond
        }
        if (fadeInAnimation == null) {
            fadeInAnimation = AlphaAnimation(0f, 1f).apply {
                duration = animationDuration / 2
                // fillAfter keeps the final alpha after each half. The fade-in start makes the
                // background visible because the previous fade-out left it GONE.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        alphaTargetView?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        if (fadeOutAnimation == null) {
                            fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
                                duration = animationDuration / 2
                                fillAfter = true
                                setAnimationListener(fadeOutListener(this@ChallengeAnswerVideoView))
                            }
                        }
                        alphaTargetView?.startAnimation(fadeOutAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        alphaTargetView?.startAnimation(fadeInAnimation)
        // Posting the sound after half the duration lines it up with the peak of the grow and the
        // fade-in.
        ThreadHandlers.postMainDelayed(
            timeOutSoundRunnable,
            animationDuration / 2
        )
    }

    private fun flipSide() {
        isFirstSide = !isFirstSide
    }

    /**
     * The blocked areas are rebuilt from the first panel's two options whenever both views exist;
     * otherwise the previously stored list is returned unchanged.
     */
    override fun getDisableTouchAreas(): List<DisableTouchAreaBean> {
        if (selection1View != null && selection2View != null) {
            touchBlockAreas.clear()
            touchBlockAreas.add(selection1View!!.getTouchArea())
            touchBlockAreas.add(selection2View!!.getTouchArea())
        }
        return touchBlockAreas
    }

    /**
     * The first enable after a video init finds pendingShow true and clears it once with
     * compareAndSet. Under lock2 it then starts playback and the countdown if init has finished,
     * or queues the start for onVideoInit. Every other enable starts directly; disabling pauses
     * the video.
     */
    override fun setPlayEnabled(enable: Boolean) {
        super.setPlayEnabled(enable)
        if (enable) {
            if (pendingShow.compareAndSet(true, false)) {
                synchronized(lock2) {
                    if (ready.get()) {
                        playCurrentAnswer()
                        startCountdownTimer()
                    } else {
                        // This lambda runs inside onVideoInit's locked block after the exam is
                        // loaded; onSlideInEnd here simply starts the countdown.
                        pendingActions.add {
                            playCurrentAnswer()
                            onSlideInEnd(this)
                        }
                    }
                }
            } else {
                playCurrentAnswer()
                startCountdownTimer()
            }
        } else {
            pauseVideo()
        }
    }

    /**
     * pendingShow and ready are set before the lock is taken. A setPlayEnabled call arriving in
     * between either waits on lock2 and then sees ready true, or gets the lock first and queues
     * its start for the drain below.
     */
    override fun onVideoInit(videoInitBean: VideoInitBean?) {
        super.onVideoInit(videoInitBean)
        videoInitBean?.let {
            pendingShow.set(true)
            ready.set(false)
            synchronized(lock2) {
                loadInitData(it, false)
                AnswerConfig.getInstance().setVideoInitBean(it)
                // Reloads the current exam into the visible panel, with a fresh random left/right
                // order.
                currentExam?.let { exam -> loadExam(exam, true) }
                // Queued starts run after the exam is reloaded but before resetAnswerState.
                pendingActions.forEach { it.invoke() }
                pendingActions.clear()
                resetAnswerState()
                ready.set(true)
            }
        }
    }

    /**
     * Clears the answer state, reloads the current exam into the visible panel, and restarts
     * playback and a full countdown; with no current exam nothing restarts.
     */
    override fun onReleased() {
        super.onReleased()
        resetAnswerState()
        currentExam?.let {
            loadExam(it, true)
            playCurrentAnswer()
            startCountdownTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops ticks from updating detached views or submitting a timeout.
        countdownDisposable?.dispose()
    }

    /**
     * The panels slide after the base class advances; the countdown restarts only when the
     * slide-in ends.
     */
    override fun advanceToNextExam() {
        super.advanceToNextExam()
        showSlideAnimations()
    }

    /**
     * isFirstAnswer true writes into the visible panel and false into the hidden one. With
     * isFirstSide true, true targets the first panel and false the second; with isFirstSide false
     * the mapping reverses.
     */
    override fun loadExam(exam: ExamGroupDto.Exam, isFirstAnswer: Boolean) {
        autoNext = AnswerConfig.getInstance().isAutoNextEnabled()
        // 随机化答案左右显示顺序
        val isCorrectOnLeft = (0..1).random() == 0
        SelectionStrokeTextView2.helper.prepare()
        if (isFirstSide && isFirstAnswer || !isFirstSide && !isFirstAnswer) {
            timeOutSecondText?.text = "${AnswerConfig.getInstance().getCountdownSeconds()}"
            questionContentText?.text = exam.question.orEmpty()
            selection1View?.resetViews()
            selection2View?.resetViews()
            // Options are placed only when at least two exist; otherwise the views stay reset.
            // With isCorrectOnLeft true, options[0] goes in the left view and options[1] in the
            // right, otherwise they are swapped; options beyond the first two are never shown.
            exam.options?.takeIf { it.size >= 2 }?.let { answers ->
                answers[if (isCorrectOnLeft) 0 else 1].let { answer ->
                    selection1View?.setAnswer(answer.text, answer.correct)
                }
                answers[if (isCorrectOnLeft) 1 else 0].let { answer ->
                    selection2View?.setAnswer(answer.text, answer.correct)
                }
            }
        } else {
            timeOutSecondTextSecond?.text = "${AnswerConfig.getInstance().getCountdownSeconds()}"
            questionContentTextSecond?.text = exam.question.orEmpty()
            selection1ViewSecond?.resetViews()
            selection2ViewSecond?.resetViews()
            // Same placement for the second panel, using the same random draw.
            exam.options?.takeIf { it.size >= 2 }?.let { answers ->
                answers[if (isCorrectOnLeft) 0 else 1].let { answer ->
                    selection1ViewSecond?.setAnswer(answer.text, answer.correct)
                }
                answers[if (isCorrectOnLeft) 1 else 0].let { answer ->
                    selection2ViewSecond?.setAnswer(answer.text, answer.correct)
                }
            }
        }
    }

    /**
     * The top-activity check runs 500 ms after the pause, so it sees whichever activity is on top
     * by then.
     */
    override fun onPause() {
        super.onPause()
        ThreadHandlers.postMainDelayed({
            checkTopActivity(this)
        }, 500)

    }

    /**
     * Playback resumes only if the last check did not flag a foreign activity; the flag is cleared
     * either way, so at most one resume is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (!isActivityForeign) {
            resumePlayerIfEnabled()
        }
        isActivityForeign = false
    }

    /**
     * Left empty: playback changes do not affect the countdown or the panels.
     */
    override fun onPlaybackChanged(playing: Boolean) {
    }
}
