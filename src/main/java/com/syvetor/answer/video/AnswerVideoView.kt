/*
 * Runs a timed quiz over video: a queue of exams feeds one question at a time into two answer
 * buttons over a full-screen player, and a cover image, a red-pocket icon and a finger guide sit
 * on top. Each exam passes through numbered phases: its own video plays, then a looping clip plays
 * while waiting, then an answer picks one of two result clips. Two flags must both be set before
 * the next exam is shown: the result clip has ended, and the host has delivered more exams through
 * onPageSelect. Two RxJava timers repeat the question after a long idle wait and show the finger
 * guide after a shorter one.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.syvetor.basis.utils.AppHelper
import com.syvetor.vipgift.CipherUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import unnamed.AdPool
import unnamed.RewardAdManager
import unnamed.VideoPreloadManager
import unnamed.WebCallBridge
import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

class AnswerVideoView : FrameLayout,
    VideoCallback,
    MyVideoView.b,
    MyVideoView.a,
    View.OnClickListener {

    /**
     * Holds the 60-second idle timer. It is disposed before each new subscription, so at most one
     * is pending.
     */
    private var timeoutDisposable: Disposable? = null
    private var timeoutObservable: Observable<Long>? = null
    /**
     * Holds the 30-second timer that shows the finger guide. stopFingerAnimation and
     * onDetachedFromWindow dispose it.
     */
    private var delayDisposable: Disposable? = null
    private var delayObservable: Observable<Long>? = null
    /**
     * Fallback image for the red-pocket icon. It is loaded the first time an ad icon is needed and
     * then reused as Glide's error image.
     */
    private var redPocketDrawable: Drawable? = null
    /**
     * Set by onPause and cleared by onResume. While it is set, a player that reaches the playing
     * state is paused again at once.
     */
    private var pausedByUser = false
    /**
     * One of the PHASE_ constants. playVideo sets it, and handlePlaybackComplete reads it to
     * choose what plays next.
     */
    private var phase = 0
    /**
     * Records whether bindExam displayed a red-pocket icon for the current exam. It is reported to
     * the web page with each status and result.
     */
    private var redPocketShown = false
    /**
     * Set when an answer is accepted and cleared only by advanceExam or by the non-interactive
     * branch. While it is set, taps and the finger guide are ignored.
     */
    private var answerInProgress = false
    private var slideAnimation: Animation? = null
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null
    /**
     * True from startFingerAnimation until stopFingerAnimation. Its value goes with each result
     * sent to the web page.
     */
    private var fingerAnimating = false
    private var webView: WebView? = null
    private var player: MyVideoView<AndroidMediaPlayer>? = null
    private var coverImage: ImageView? = null
    private var selectionLayout: View? = null
    /**
     * The three exam slots. advanceExam shifts them one place and refills nextExam from
     * answerQueue.
     */
    private var previousExam: ExamGroupDto.Exam? = null
    private var currentExam: ExamGroupDto.Exam? = null
    private var nextExam: ExamGroupDto.Exam? = null

    // Views inside the inflated selection layout
    private val questionContainer by lazy { selectionLayout?.findViewById<View>(R.id.question_container) }
    /**
     * Every view below resolves through selectionLayout, which only addSelectionLayout sets. A
     * lazy delegate keeps its first result, so reading any of these earlier would fix it at null
     * for good.
     */
    private val questionNumView by lazy { selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_num_stv) }
    private val questionContentView by lazy { selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_content_stv) }
    private val selection1View by lazy { selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv) }
    private val selection2View by lazy { selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv) }
    private val selection1RedPocketIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_iv) }
    /**
     * Pending exams, filled by initExams and onPageSelect and emptied by advanceExam. poll returns
     * null when the queue is empty, and the slot then stays empty.
     */
    private val answerQueue = LinkedBlockingQueue<ExamGroupDto.Exam>()
    /**
     * Mirrors setVideoShown. When it is false, advanceExam does not start the new exam's video,
     * resumePlayback does nothing, and the delay timer does not show the guide.
     */
    private var autoAdvanceEnabled = true
    /**
     * Set by the host through setVideoCanAnswer. When it is false, a tap only reports the choice
     * and changes nothing on screen.
     */
    private var interactive = true
    /**
     * These three flags are reset together by advanceExam. videoFinished and dataLoaded are the
     * two halves of the advance handshake.
     */
    private var videoFinished = AtomicBoolean(false)
    private var dataLoaded = AtomicBoolean(false)
    private var answerSubmitted = AtomicBoolean(false)
    /**
     * Guards the check-then-advance on videoFinished and dataLoaded. Without it,
     * handlePlaybackComplete and onPageSelect could each miss the other's flag, or both could call
     * advanceExam.
     */
    private val lock = Any()

    /**
     * Layout-inflation constructor. It does not call bindWebView, so no player, cover or selection
     * layout is created.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * bindWebView must run before initExams, because initExams calls bindExam, which reads the
     * lazy selection views that need selectionLayout to be set.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : super(context) {
        bindWebView(webView)
        initExams(videoInitBean)
    }

    /**
     * Sets the player configuration through VideoViewManager before the player is built. The
     * player and then the cover are added as full-size children, so the cover draws above the
     * video.
     */
    private fun initPlayer() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(AppHelper.isDebug())
                .setPlayerFactory(xyz.doikki.videoplayer.ijk.b.b())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )
        val player = MyVideoView<AndroidMediaPlayer>(context).apply {
            this@AnswerVideoView.player = this
            setScreenScaleType(6)
            setLooping(false)
            j(this@AnswerVideoView)
            R(this@AnswerVideoView)
        }
        // -1 is MATCH_PARENT for both width and height.
        addView(player, LayoutParams(-1, -1))
        coverImage = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
        }
        addView(coverImage, LayoutParams(-1, -1))
    }

    /**
     * Adds the player and cover first and the selection layout last, so the question and buttons
     * draw above the video.
     */
    private fun bindWebView(webView: WebView) {
        this.webView = webView
        initPlayer()
        addSelectionLayout()
    }

    /**
     * Clears all per-exam flags, shifts previous/current/next, and binds the new current exam. It
     * plays the exam's video only when the view is shown, and it preloads the following exam.
     * Example: current A, next B, queue [C] gives previous A, current B, next C, and an empty
     * queue. If next was null, two polls are made instead, so the queue [C, D] gives current C,
     * next D.
     */
    private fun advanceExam() {
        videoFinished.set(false)
        dataLoaded.set(false)
        answerSubmitted.set(false)
        answerInProgress = false

        previousExam = currentExam
        if (nextExam == null) nextExam = answerQueue.poll()
        currentExam = nextExam
        nextExam = answerQueue.poll()

        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        CipherUtil.decode(byteArrayOf(), byteArrayOf()) + (currentExam?.let { JsonUtils.formatJson(JSON.toJSONString(it)) } ?: CipherUtil.decode(byteArrayOf(), byteArrayOf()))
        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        CipherUtil.decode(byteArrayOf(), byteArrayOf()) + (nextExam?.let { JsonUtils.formatJson(JSON.toJSONString(it)) } ?: CipherUtil.decode(byteArrayOf(), byteArrayOf()))
        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        CipherUtil.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(answerQueue))

        // If both the slot and the queue are empty, currentExam becomes null and the previous
        // exam's question stays on screen.
        currentExam?.let {
            bindExam(it)
            val url = it.videoUrl
            if (!url.isNullOrEmpty() && autoAdvanceEnabled) {
                playVideo(url, PHASE_FIRST, it)
            }
        }

        nextExam?.let {
            val url = it.videoUrl
            if (!url.isNullOrEmpty()) {
                VideoPreloadManager.getInstance().submitPreload(url, it.videoKey)
            }
        }
    }

    /**
     * Fills the question and shuffles the first two options across the buttons. It also shows the
     * red-pocket icon on whichever button holds the correct option, then slides the question in.
     */
    private fun bindExam(exam: ExamGroupDto.Exam) {
        // The question number comes from RewardAdManager, not from the exam.
        questionNumView?.text = RewardAdManager.getInstance().nextAnswerIndex.toString()
        questionContentView?.text = exam.question ?: ""

        // true when the correct option is shown on the second selection
        val correctOnSecond = exam.options?.let { options ->
            if (options.size >= 2) {
                // Picks 0 or 1. Example: order 1 puts options[1] on button one and options[0] on
                // button two.
                val order = (0 until 2).random(Random)
                selection1View?.text = options[order].text
                selection2View?.text = options[if (order == 0) 1 else 0].text
                // Continuing that example, if options[1] is wrong, the correct option is on button
                // two and this gives true. It also gives true when neither option is marked
                // correct. Exams with fewer than two options leave the buttons' old text in place.
                !options[order].correct
            } else {
                false
            }
        } ?: false

        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        // When an ad is due, the icon goes only on the button showing the correct option, and the
        // other icon is hidden.
        if (RewardAdManager.getInstance().shouldShowVideoAd()) {
            redPocketShown = true
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            if (!correctOnSecond) {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.let { iv ->
                    iv.visibility = View.VISIBLE
                    // The ad icon is loaded only while the ImageView has no drawable, so it is
                    // fetched once per view and then kept for later exams.
                    if (iv.drawable == null) {
                        CipherUtil.decode(byteArrayOf(), byteArrayOf())
                        CipherUtil.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(iv.context)
                            .load(RewardAdManager.getInstance().adIconUrl)
                            .override(iv.width, iv.height)
                            .error(redPocketDrawable)
                            .into(iv)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.let { iv ->
                    iv.visibility = View.VISIBLE
                    if (iv.drawable == null) {
                        CipherUtil.decode(byteArrayOf(), byteArrayOf())
                        CipherUtil.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(iv.context)
                            .load(RewardAdManager.getInstance().adIconUrl)
                            .override(iv.width, iv.height)
                            .error(redPocketDrawable)
                            .into(iv)
                    }
                }
            }
        } else {
            redPocketShown = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }

        // Built once and reused. It moves the container from one full width to the right back to
        // its place over 500 ms.
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            ).apply { duration = 500L }
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    /**
     * Starts a clip and records its phase. If the player already holds the same url it replays the
     * clip; otherwise it shows the cover and loads the proxy url, and the cover stays until the
     * state callback reports playing. Only PHASE_FIRST notifies the web page and restarts the
     * guide timer.
     */
    private fun playVideo(url: String, phaseValue: Int, exam: ExamGroupDto.Exam? = null) {
        val isSameUrl = player?.y() == url
        phase = phaseValue
        // The exam's own video is resolved through a different VideoPreloadManager call than the
        // result and waiting clips.
        val proxyUrl = if (phaseValue == PHASE_FIRST) {
            VideoPreloadManager.getInstance().cancelAndGetProxyUrl(url)
        } else {
            VideoPreloadManager.getInstance().getProxyUrl(url)
        }

        if (isSameUrl) {
            player?.replay(true)
        } else {
            showCover()
            player?.l0(proxyUrl, url)
        }

        if (phaseValue == PHASE_FIRST) {
            WebCallBridge.sendStatus(webView, exam, redPocketShown)
            startDelayTimer()
        }

        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        CipherUtil.decode(byteArrayOf(), byteArrayOf()) + proxyUrl
    }

    /**
     * Observable.timer starts counting again on each subscription, so reusing the stored
     * observable still gives a fresh 60 seconds. When it fires, the current exam's video plays
     * again from PHASE_FIRST.
     */
    private fun startTimeout() {
        if (timeoutObservable == null) timeoutObservable = Observable.timer(60, TimeUnit.SECONDS)
        timeoutDisposable?.dispose()
        timeoutDisposable = timeoutObservable!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { playDescription() }
    }

    private fun cancelTimeout() { timeoutDisposable?.dispose() }

    /**
     * After 30 seconds the guide is shown only if no answer is in progress and the view is shown.
     * setGuideEnabled adds its own checks.
     */
    private fun startDelayTimer() {
        if (delayObservable == null) delayObservable = Observable.timer(30, TimeUnit.SECONDS)
        delayDisposable?.dispose()
        delayDisposable = delayObservable!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { if (!answerInProgress && autoAdvanceEnabled) setGuideEnabled(true) }
    }

    private fun cancelDelay() { delayDisposable?.dispose() }

    /**
     * Plays the current exam's own video again from the start, which also sends a status and
     * restarts the guide timer. An exam without a url does nothing.
     */
    private fun playDescription() {
        currentExam?.let {
            val url = it.videoUrl
            if (!url.isNullOrEmpty()) playVideo(url, PHASE_FIRST, it)
        }
    }

    /**
     * Points the finger and light animations at button 0 or button 1. Both animator sets are
     * inflated once and retargeted on each call, so only one button animates at a time.
     */
    private fun startFingerAnimation(index: Int) {
        fingerAnimating = true
        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (index == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * Always cancels the guide timer. The finger and light views are hidden only if one of the
     * animator sets has been started.
     */
    private fun stopFingerAnimation() {
        fingerAnimating = false
        cancelDelay()
        if (fingerAnimatorSet?.isStarted == true || lightAnimatorSet?.isStarted == true) {
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            fingerAnimatorSet!!.cancel()
            lightAnimatorSet!!.cancel()
            selection1FingerLightIv?.visibility = View.GONE
            selection1FingerIv?.visibility = View.GONE
            selection2FingerLightIv?.visibility = View.GONE
            selection2FingerIv?.visibility = View.GONE
        }
    }

    /**
     * index is the tapped button, and answerText is its label. The answer is judged by matching
     * that text against the exam's options, not by position.
     */
    private fun onAnswerSelected(index: Int, answerText: String) {
        if (answerInProgress) {
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // The position of the last option whose text matches is reported; if none matches, 0 is
        // reported. If no option is correct, correctText stays empty and the tap counts as wrong
        // unless the label is also empty.
        currentExam?.options?.takeIf { it.isNotEmpty() }?.let { answers ->
            answerInProgress = true
            var correctText = ""
            var answerIndex = 0
            for ((position, answer) in answers.withIndex()) {
                if (answer.text == answerText) answerIndex = position
                if (answer.correct) correctText = answer.text
            }

            // Non-interactive mode reports the choice with the flag false and clears
            // answerInProgress, so the user may tap again. Nothing plays and no button changes.
            if (!interactive) {
                WebCallBridge.sendResult(webView, currentExam, answerIndex, false, redPocketShown, fingerAnimating)
                CipherUtil.decode(byteArrayOf(), byteArrayOf())
                CipherUtil.decode(byteArrayOf(), byteArrayOf())
                answerInProgress = false
                return
            }

            val isCorrect = correctText == answerText
            if (index == 0) {
                selection1View?.onAnswerClick(isCorrect)
            } else {
                selection2View?.onAnswerClick(isCorrect)
            }

            // A correct answer plays the first result clip from AdPool as PHASE_THIRD, and a wrong
            // one plays the second as PHASE_FOURTH. Both end through the advance handshake in
            // handlePlaybackComplete.
            if (isCorrect) {
                playVideo(AdPool.shared.pickUsedFirst(), PHASE_THIRD)
            } else {
                playVideo(AdPool.shared.pickUsedSecond(), PHASE_FOURTH)
            }

            // answerSubmitted tells setVideoShown to resume or advance instead of replaying the
            // question. The idle timer and the guide are stopped because the exam is answered.
            WebCallBridge.sendResult(webView, currentExam, answerIndex, true, redPocketShown, fingerAnimating)
            answerSubmitted.set(true)
            cancelTimeout()
            stopFingerAnimation()
        }
    }

    /**
     * Called when a clip ends. The exam's video leads to the waiting clip and starts the 60-second
     * idle timer. The waiting clip restarts itself without touching the timer. A result clip sets
     * videoFinished and advances only if new data has already arrived. Otherwise onPageSelect
     * advances when the data comes.
     */
    private fun handlePlaybackComplete() {
        when (phase) {
            PHASE_FIRST -> {
                playVideo(AdPool.shared.pickUsedThird(), PHASE_SECOND)
                startTimeout()
            }
            PHASE_SECOND -> {
                playVideo(AdPool.shared.pickUsedThird(), PHASE_SECOND)
            }
            PHASE_THIRD, PHASE_FOURTH -> {
                synchronized(lock) {
                    videoFinished.set(true)
                    if (dataLoaded.get()) advanceExam()
                }
            }
        }
    }

    /**
     * Inflates without attaching, sets selectionLayout so the lazy lookups resolve, and then wires
     * the two buttons to onClick.
     */
    private fun addSelectionLayout() {
        val layout = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selectionLayout = layout
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(layout, LayoutParams(-1, -1))
    }

    /**
     * Cancelling the idle timer here means a paused view never replays the question on its own.
     * resumePlayback does not start it again.
     */
    private fun pausePlayback() {
        cancelTimeout()
        player?.pause()
    }

    private fun resumePlayback() {
        if (autoAdvanceEnabled) player?.resume()
    }

    private fun showCover() { coverImage?.visibility = View.VISIBLE }
    private fun hideCover() { coverImage?.visibility = View.GONE }

    /**
     * Replaces the queue only when the group has exams; otherwise the queue is left as it is. It
     * takes the first two exams as current and next, preloads next, and binds current without
     * playing it. Playback starts when setVideoShown(true) calls playDescription.
     */
    private fun initExams(videoInitBean: VideoInitBean) {
        videoInitBean.examGroupInfo?.takeIf { !it.exams.isNullOrEmpty() }?.exams?.let { answerQueue.apply { clear(); addAll(it) } }
        answerQueue.poll()?.let {
            currentExam = it
        }
        answerQueue.poll()?.let { exam ->
            nextExam = exam
            exam.videoUrl?.takeIf { it.isNotEmpty() }?.let {
                VideoPreloadManager.getInstance().submitPreload(it, exam.videoKey)
            }
        }
        // Called before bindExam, so the AdPool groups are moved before any clip is picked.
        AdPool.shared.moveAllGroupsToUsed()
        currentExam?.let { bindExam(it) }
    }

    override fun setVideoCanAnswer(value: Boolean) { interactive = value }
    override fun resetAnswer() = Unit
    override fun onProgress(progress: Int) = Unit
    override fun onPlayerReset() = Unit
    /**
     * Playing while the host is paused pauses again; otherwise the cover set by showCover is
     * removed once frames are showing.
     */
    override fun onPlayStateChanged(state: Int) {
        when (state) {
            // playing
            3 -> if (pausedByUser) pausePlayback() else hideCover()
            // playback completed
            5 -> handlePlaybackComplete()
        }
    }

    /**
     * Shows or hides the finger guide only while answering is allowed and no answer is pending. A
     * request made while either animator is running is ignored, so a running guide is not
     * restarted.
     */
    override fun setGuideEnabled(enabled: Boolean) {
        if (interactive && !answerInProgress) {
            if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
                CipherUtil.decode(byteArrayOf(), byteArrayOf())
                CipherUtil.decode(byteArrayOf(), byteArrayOf())
                return
            }
            if (enabled) {
                currentExam?.options?.takeIf { it.isNotEmpty() }?.let { answers ->
                    val currentText = selection1View?.text?.toString() ?: ""
                    var hasMismatch = false
                    // Only the first correct option is checked. If button one does not show it,
                    // the finger goes to button two. If no option is correct, the finger stays on
                    // button one.
                    for (answer in answers) {
                        if (answer.correct) { hasMismatch = currentText != answer.text; break }
                    }
                    startFingerAnimation(if (hasMismatch) 1 else 0)
                }
            } else {
                stopFingerAnimation()
            }
        } else {
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Hiding pauses playback and blocks auto-advance. Showing before an answer plays the question
     * from the start. Showing after an answer either advances, if data has arrived, or resumes the
     * result clip.
     */
    override fun setVideoShown(shown: Boolean) {
        autoAdvanceEnabled = shown
        if (shown) {
            if (answerSubmitted.get()) {
                synchronized(lock) {
                    if (dataLoaded.get()) advanceExam() else resumePlayback()
                }
            } else {
                playDescription()
            }
        } else {
            pausePlayback()
        }
    }

    /**
     * Updates the totals in RewardAdManager and appends every non-null exam to the queue. It then
     * completes its half of the advance handshake, so the next exam appears once the result clip
     * has also ended. A null payload changes nothing.
     */
    override fun onPageSelect(data: AnswerWebCallbackBean?) {
        data?.let {
            RewardAdManager.getInstance().setAnswerExamTotal((it.answerExamTotal))
            RewardAdManager.getInstance().setCorrectTotal(data.correctTotal)
            data.exams?.takeIf { it.isNotEmpty() }?.forEach { item -> item?.let { answerQueue.offer(it) } }
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            CipherUtil.decode(byteArrayOf(), byteArrayOf()) + (data.exams?.let { JsonUtils.formatJson(JSON.toJSONString(it)) } ?: CipherUtil.decode(byteArrayOf(), byteArrayOf()))
            synchronized(lock) {
                dataLoaded.set(true)
                if (videoFinished.get()) advanceExam()
            }
        }
    }

    /**
     * Passes the event straight into this layout's normal touch dispatch.
     */
    override fun dispatchTouch(event: MotionEvent) { super.dispatchTouchEvent(event) }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.selection_1_stv -> (selection1View?.text ?: "").toString().let { onAnswerSelected(0, it) }
            R.id.selection_2_stv -> (selection2View?.text ?: "").toString().let { onAnswerSelected(1, it) }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Clearing pausedByUser first lets the playing-state callback keep the resumed video running.
     */
    override fun onResume() { pausedByUser = false; resumePlayback() }
    override fun onPause() { pausedByUser = true; pausePlayback() }

    /**
     * Stops both timers and releases the player. The WebView reference is dropped so later bridge
     * calls receive null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimeout()
        cancelDelay()
        player?.release()
        webView = null
    }

    /**
     * Phases used by playVideo and handlePlaybackComplete: 1 is the exam's video, 2 is the waiting
     * loop, 3 is the clip after a correct answer, and 4 is the clip after a wrong one.
     */
    companion object {
        const val PHASE_FIRST = 1
        const val PHASE_SECOND = 2
        const val PHASE_THIRD = 3
        const val PHASE_FOURTH = 4
        const val PHASE_FIFTH = 5
        const val PHASE_SIXTH = 6
    }
}
