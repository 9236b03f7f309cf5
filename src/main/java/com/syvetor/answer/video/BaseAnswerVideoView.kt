/*
 * Plays exam videos on top of a WebView quiz page, keeps a queue of exams, and moves to the next
 * exam only after both the video side and the page's answer callback are done. Construction
 * registers shared components, builds a full-size player with a cover image above it, and loads
 * the first exam group: its first exam becomes current and its second becomes next, which is
 * preloaded. playAnswer records a `state` before starting a video, and when the player reports
 * play state 5, handleState reads that field to decide what plays next. videoPrepared and
 * answerLoaded are each set under `lock`, and whichever of handleState or onAnswerCallback finds
 * both set calls advanceToNextExam, which clears them again.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnswerMediaPlayer
import unnamed.AnswerStatistics
import unnamed.AnswerVideoController
import unnamed.AnswerWebHelper
import unnamed.BaseAnswerVideoComponents
import unnamed.DefaultVideoManager
import unnamed.PreloadUtils
import unnamed.TreasureBoxCountdownManager
import unnamed.VideoCacheManager
import unnamed.VideoComponentRegistry
import unnamed.VideoPreloadManager
import xyz.doikki.videoplayer.player.MyVideoView

/**
 * 答题视频视图的基础类，处理视频播放的核心逻辑和视图初始化
 */
abstract class BaseAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : FrameLayout(context), AnswerVideoController,
    MyVideoView.b, MyVideoView.a {
    /**
     * Takes the outgoing current exam each time advanceToNextExam runs.
     */
    private var previousExam: ExamGroupDto.Exam? = null

    /**
     * 当前的考试
     */
    private var currentExam: ExamGroupDto.Exam? = null

    /**
     * 下一个考试
     */
    private var nextExam: ExamGroupDto.Exam? = null

    /**
     * Full-size image drawn over the player; shown before a new source loads and hidden again on
     * play state 3 when not paused.
     */
    private var coverView: ImageView? = null

    /**
     * Receives the notifyExamStarted and notifyFinished calls; onDetachedFromWindow sets it to
     * null, so later calls pass null.
     */
    private var webView: WebView? = null

    /**
     * 最后一个考试
     */
    private var lastExam = false

    /**
     * Read here only as an argument to notifyFinished.
     */
    private var videoReady = false


    /**
     * 计时器
     */
    private var shortTimer: Observable<Long>? = null

    /**
     * 计时器
     */
    private var longTimer: Observable<Long>? = null


    /**
     * 考试队列
     */
    private val examQueue: java.util.concurrent.LinkedBlockingQueue<ExamGroupDto.Exam> =
        java.util.concurrent.LinkedBlockingQueue()

    /**
     * 是否允许播放
     */
    private var isPlayEnabled = true

    /**
     * Read here only as an argument to notifyFinished; setNextEnabled and setNextAllowed both
     * write it.
     */
    private var nextEnabled = true

    /**
     * 是否使用计时器
     */
    private var timerEnabled = true

    /**
     * 视频是否已播放完成，可以切换下一题
     */
    private var videoPrepared = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * 是否已收到答题回调
     */
    private var answerLoaded = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * 答题页面是否准备
     */
    private var pageReady = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * 同步视频播放完成与答题回调的锁
     */
    private val lock = Any()

    /**
     * 是否自动播放
     */
    private var autoPlay = true

    /**
     * Passed twice to notifyFinished, as both of its limit arguments.
     */
    private val answerLimit = 5

    /**
     * Nullable because setVideoView can replace or clear it; every use goes through ?., so with no
     * player the playback calls do nothing.
     */
    private var videoView: MyVideoView<AnswerMediaPlayer>? = null
    /**
     * One of the companion constants, set by playAnswer before the player starts, so handleState
     * knows which kind of video just completed.
     */
    private var state = 0

    /**
     * Subscription of the 60-second timer; disposed on pause and detach.
     */
    private var delayTimer: Disposable? = null
    /**
     * Subscription of the 30-second timer.
     */
    private var timeout: Disposable? = null

    //暂停
    private var pause = false

    // 检测答案flag
    private var checkAnswer = false

    // 是否是自动下一个
    private var automaticNext = false

    /**
     * 禁止触摸的区域
     */
    private var disableTouchAreas = ArrayList<DisableTouchAreaBean>(2)

    /**
     * webView is stored before initViews runs, and the player must exist before loadInitData's
     * data drives any playback.
     */
    init {
        this.webView = webView
        initViews()
        loadInitData(videoInitBean, true)
    }

    private fun hideCover() {
        coverView?.visibility = GONE
    }

    private fun showCover() {
        coverView?.visibility = VISIBLE
    }

    /**
     * 把触摸事件交给本视图分发
     */
    override fun dispatchTouch(ev: MotionEvent) {
        // Calls FrameLayout's dispatchTouchEvent directly, so any override of dispatchTouchEvent
        // in this class or a subclass is skipped.
        super.dispatchTouchEvent(ev)
    }

    /**
     * 视图初始化
     */
    private fun initViews() {
        // 设置外部依赖
        VideoComponentRegistry.register(
            BaseAnswerVideoComponents.builder()
                .treasureBoxCountdownManager(
                    TreasureBoxCountdownManager.getInstance()
                )
                .preloadUtils(PreloadUtils.getInstance())
                .videoPreloadManager(VideoPreloadManager.getInstance())
                .build()
        )
        // 初始化视频播放器
        videoView = MyVideoView<AnswerMediaPlayer>(getContext()).apply {
            setScreenScaleType(6)
            setLooping(false)
            (this@BaseAnswerVideoView).also { j(it) }
            (this@BaseAnswerVideoView).also { R(it) }
        }

        // Both children fill the layout (-1 is MATCH_PARENT); the cover is added after the player
        // so it draws on top.
        videoView?.let { addView(it, android.widget.FrameLayout.LayoutParams(-1, -1)) }

        coverView = ImageView(getContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
        }
        coverView?.let { addView(it, android.widget.FrameLayout.LayoutParams(-1, -1)) }
    }

    /**
     * While play is disabled the player stays paused.
     */
    open fun resumePlayerIfEnabled() {
        if (isPlayEnabled) {
            videoView?.resume()
        }
    }

    /**
     * Called by advanceToNextExam with auto = false, before the new exam's video starts.
     */
    abstract fun loadExam(exam: ExamGroupDto.Exam, auto: Boolean)

    /**
     * 播放答案
     */
    fun playAnswer(url: String, state: Int, currentExam: ExamGroupDto.Exam? = null) {
        // Computed before `state` changes; when it is true the player replays instead of loading a
        // source, and a null player never matches the url.
        val boolean = videoView?.y() == url
        this.state = state

        // Question videos resolve through getCachedUrl and all other states through getPlayUrl;
        // the original url is passed to the player as well.
        val currentPath = if (state == STATE_LOADING_ANSWER) {
            VideoCacheManager.getInstance().getCachedUrl(url)
        } else {
            VideoCacheManager.getInstance().getPlayUrl(url)
        }
        // A replay leaves the cover as it is, while a new source shows the cover until play state
        // 3 hides it.
        if (boolean) {
            videoView?.replay(true)
        } else {
            showCover()
            videoView?.l0(currentPath, url)
        }
        // Only question videos tell the page the exam started and arm the 30-second timer; calls
        // from handleState leave currentExam null.
        if (state == STATE_LOADING_ANSWER) {
            AnswerWebHelper.notifyExamStarted(
                webView, currentExam, automaticNext
            )
            if (autoPlay) {
                startShortTimer()
            }
        }
    }

    /**
     * 暂停视频
     */
    open fun pauseVideo() {
        // Only the 60-second timer is cancelled here; the 30-second timer keeps running.
        cancelDelayTimer()
        videoView?.pause()
    }

    /**
     * 取消延迟计时器
     */
    fun cancelDelayTimer() {
        delayTimer?.dispose()
    }

    /**
     * 取消计时器
     */
    fun cancelShortTimer() {
        timeout?.dispose()
    }

    /**
     * 禁止触摸的区域
     */
    override fun getDisableTouchAreas(): List<DisableTouchAreaBean> {
        return disableTouchAreas
    }


    /**
     * 数据初始化
     */
    fun loadInitData(videoInitDataBean: VideoInitBean, loadCache: Boolean) {
        // 考试逻辑处理
        videoInitDataBean.examGroupInfo?.let { examGroupDto ->
            examGroupDto.exams?.let { exams ->
                if (exams.isNotEmpty()) {
                    // The queue is replaced only by a non-empty list; otherwise the polls below
                    // draw from what was already queued. Example: exams [A, B, C] gives current A,
                    // next B (preloaded), queue [C].
                    examQueue.clear()
                    examQueue.addAll(
                        examGroupDto.exams
                    )
                }
            }
        }

        val poll = examQueue.poll()
        // An empty queue leaves currentExam and nextExam as they were instead of clearing them.
        if (poll != null) {
            currentExam = poll
        }
        val poll1 = examQueue.poll()
        if (poll1 != null) {
            nextExam = poll1
            if (!nextExam?.videoUrl.isNullOrEmpty()) {
                VideoCacheManager.getInstance().preload(
                    nextExam?.videoUrl, nextExam?.videoKey
                )
            }
        }
        // 数据初始化完成
        if (loadCache) {
            // The constructor passes true, so the first load also fills the default-video cache.
            DefaultVideoManager.getInstance().loadCache()
        }
    }


    /**
     * 开启短计时器
     */
    private fun startShortTimer() {
        // The Observable is built once and reused; disposing the old subscription first keeps a
        // single live countdown, restarted from 30 seconds.
        if (shortTimer == null) {
            shortTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        timeout?.dispose()
        timeout = shortTimer?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                // Checked when the timer fires: nothing happens if the answer is already shown or
                // play was disabled meanwhile.
                if (!checkAnswer && isPlayEnabled) {
                    loadExamAnswerTick(true)
                }
            }
    }

    /**
     * 开启长计时器
     */
    fun startLongTimer() {
        // Same pattern as startShortTimer: one live 60-second countdown, and a second call
        // restarts it.
        if (longTimer == null) {
            longTimer = Observable.timer(60, TimeUnit.SECONDS)
        }
        delayTimer?.dispose()
        delayTimer = longTimer?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { playCurrentAnswer() }
    }

    /**
     * 播放当前答案
     */
    fun playCurrentAnswer() {
        // Does nothing when there is no current exam or its URL is null or empty.
        currentExam?.let { exam ->
            if (!exam.videoUrl.isNullOrEmpty()) {
                playAnswer(exam.videoUrl, STATE_LOADING_ANSWER, exam)
            }
        }
    }

    /**
     * 进入下一个考试
     */
    open fun advanceToNextExam() {
        // 重置所有状态标志
        videoPrepared.set(false)
        // All flags are cleared first so the new exam needs a fresh video completion and a fresh
        // answer callback.
        answerLoaded.set(false)
        pageReady.set(false)
        checkAnswer = false

        //当前题目记为上一题目
        previousExam = currentExam
        // If the queue was empty at the last advance, exams that onAnswerCallback added since then
        // are picked up here. Example: current C, next null; the callback offers D; here D is
        // polled, becomes current, and next polls from whatever remains.
        if (nextExam == null) {
            nextExam = examQueue.poll()
        }
        // If the queue is still empty, currentExam becomes null and nothing loads or plays.
        currentExam = nextExam
        nextExam = examQueue.poll()
        //加载页面  -- 重新加载
        currentExam?.let {
            // The page loads even while play is disabled; the video starts only when play is
            // enabled and the URL is present.
            loadExam(it, false)
            // 播放题目视频
            if (!it.videoUrl.isNullOrEmpty() && isPlayEnabled) {
                playAnswer(
                    it.videoUrl, STATE_LOADING_ANSWER, it
                )
            }
        }
        // 预加载下一个考试
        nextExam?.takeIf { !it.videoUrl.isNullOrEmpty() }?.let {
            // Preloads the exam that follows the new current one, so its video is cached before
            // advanceToNextExam reaches it.
            VideoCacheManager.getInstance().preload(it.videoUrl, it.videoKey)
        }
    }

    /**
     * 处理播放状态
     */
    private fun handleState() {
        // Any `state` value not listed below does nothing.
        when (state) {
            // After a question video ends the default video plays in the show-answer state, and if
            // timers are enabled the 60-second timer replays the question.
            STATE_LOADING_ANSWER -> {
                playAnswer(
                    DefaultVideoManager.getInstance().getDefaultVideoUrl(), STATE_SHOW_ANSWER
                )
                if (timerEnabled) {
                    startLongTimer()
                }
            }

            // The default video finishing starts the default video again; as the URL matches,
            // playAnswer replays it.
            STATE_SHOW_ANSWER -> {
                playAnswer(
                    DefaultVideoManager.getInstance().getDefaultVideoUrl(), STATE_SHOW_ANSWER
                )
            }

            STATE_PLAYING, STATE_ANSWER_READY -> {
                // The same lock guards onAnswerCallback, so only the side that finds both flags
                // set advances, once per pair.
                synchronized(lock) {
                    videoPrepared.set(true)
                    if (answerLoaded.get()) {
                        advanceToNextExam()
                    }
                }
            }

            // Sends answerLimit as both limit values, plus the current flags, to the page.
            STATE_FINISHED -> {
                AnswerWebHelper.notifyFinished(
                    webView,
                    currentExam,
                    answerLimit, answerLimit,
                    nextEnabled,
                    automaticNext,
                    videoReady,
                    true
                )
            }
        }
    }

    /**
     * Play state 3 pauses right away if onPause was received, or else hides the cover on a later
     * frame through post; play state 5 goes to handleState.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            3 -> {
                if (pause) {
                    pauseVideo()
                } else {
                    post { hideCover() }
                }
            }

            5 -> handleState()
        }
    }

    override fun onStateChanged(playbackState: Int) {
    }

    override fun onReleased() {
    }

    override fun onVideoInit(videoInitBean: VideoInitBean?) {
    }

    override fun onVideoEnd() {
    }

    /**
     * Read when play state 3 arrives so a video that starts in the background is paused.
     */
    override fun onPause() {
        pause = true
    }

    override fun onResume() {
        pause = false
    }

    /**
     * A null callback is ignored, and answerLoaded stays unset.
     */
    override fun onAnswerCallback(callbackBean: AnswerWebCallbackBean?) {
        callbackBean?.let { callback ->
            // 先更新统计信息
            AnswerStatistics.getInstance().setAnswerExamTotal(callback.answerExamTotal)
            AnswerStatistics.getInstance().setCorrectTotal(callback.correctTotal)
            AnswerStatistics.getInstance().setCurrChallengeCorrect(callback.currChallengeCorrect)
            lastExam = callback.isTheLastExam

            // 安全地更新 examQueue
            callback.exams?.takeIf { it.isNotEmpty() }?.forEach { exam -> exam?.let { examQueue.offer(it) } }

            // 检查状态
            synchronized(lock) {
                answerLoaded.set(true)
                // 只有当两个状态都准备好时才切换到下一题
                if (videoPrepared.get()) {
                    advanceToNextExam()
                }
            }
        }
    }

    /**
     * Both timer subscriptions are disposed so neither fires into a released player; the videoView
     * reference itself is kept.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelShortTimer()
        cancelDelayTimer()
        videoView?.release()
        webView = null
    }

    fun getVideoView(): MyVideoView<AnswerMediaPlayer>? {
        return videoView
    }

    fun setVideoView(videoView: MyVideoView<AnswerMediaPlayer>?) {
        this.videoView = videoView
    }

    fun getState(): Int {
        return state
    }

    fun setState(state: Int) {
        this.state = state
    }

    fun getCoverView(): ImageView? {
        return coverView
    }

    fun setCoverView(coverView: ImageView?) {
        this.coverView = coverView
    }


    fun getCurrentExam(): ExamGroupDto.Exam? {
        return currentExam
    }

    fun setCurrentExam(currentExam: ExamGroupDto.Exam?) {
        this.currentExam = currentExam
    }

    fun getNextExam(): ExamGroupDto.Exam? {
        return nextExam
    }

    fun setNextExam(nextExam: ExamGroupDto.Exam?) {
        this.nextExam = nextExam
    }

    fun getWebView(): WebView? {
        return webView
    }

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }


    /**
     * Returns the live queue, so changes made by callers affect which exams advanceToNextExam
     * polls.
     */
    fun getExamQueue(): java.util.concurrent.LinkedBlockingQueue<ExamGroupDto.Exam> {
        return examQueue
    }

    fun isPlayEnabled(): Boolean {
        return isPlayEnabled
    }

    override fun setPlayEnabled(playEnabled: Boolean) {
        isPlayEnabled = playEnabled
    }

    fun isNextEnabled(): Boolean {
        return nextEnabled
    }

    override fun setNextEnabled(nextEnabled: Boolean) {
        this.nextEnabled = nextEnabled
    }

    fun isTimerEnabled(): Boolean {
        return timerEnabled
    }

    fun setTimerEnabled(timerEnabled: Boolean) {
        this.timerEnabled = timerEnabled
    }

    fun isVideoReady(): Boolean {
        return videoReady
    }

    fun setVideoReady(videoReady: Boolean) {
        this.videoReady = videoReady
    }

    fun getVideoPrepared(): java.util.concurrent.atomic.AtomicBoolean {
        return videoPrepared
    }

    /**
     * Replacing the AtomicBoolean makes references obtained earlier from getVideoPrepared stop
     * affecting this view.
     */
    fun setVideoPrepared(videoPrepared: java.util.concurrent.atomic.AtomicBoolean) {
        this.videoPrepared = videoPrepared
    }

    fun getAnswerLoaded(): java.util.concurrent.atomic.AtomicBoolean {
        return answerLoaded
    }

    fun setAnswerLoaded(answerLoaded: java.util.concurrent.atomic.AtomicBoolean) {
        this.answerLoaded = answerLoaded
    }

    fun getPageReady(): java.util.concurrent.atomic.AtomicBoolean {
        return pageReady
    }

    fun setPageReady(pageReady: java.util.concurrent.atomic.AtomicBoolean) {
        this.pageReady = pageReady
    }

    /**
     * Exposes the monitor so outside code can synchronize with handleState and onAnswerCallback.
     */
    fun getLock(): Any {
        return lock
    }

    fun isAutoPlayEnabled(): Boolean {
        return autoPlay
    }

    fun setAutoPlayEnabled(autoPlayEnabled: Boolean) {
        autoPlay = autoPlayEnabled
    }

    fun getAnswerLimit(): Int {
        return answerLimit
    }

    /**
     * Returns the same list as getDisableTouchAreas, so edits show up there.
     */
    fun getDisableTouchAreaList(): ArrayList<DisableTouchAreaBean> {
        return disableTouchAreas
    }

    fun setDisableTouchAreas(disableTouchAreas: ArrayList<DisableTouchAreaBean>) {
        this.disableTouchAreas = disableTouchAreas
    }

    fun isAnswerShown(): Boolean {
        return checkAnswer
    }

    fun setAnswerShown(answerShown: Boolean) {
        checkAnswer = answerShown
    }

    /**
     * Writes the same field as setNextEnabled.
     */
    fun setNextAllowed(nextAllowed: Boolean) {
        nextEnabled = nextAllowed
    }

    fun setAutoNext(autoNext: Boolean) {
        automaticNext = autoNext
    }

    fun isAutoNext(): Boolean {
        return automaticNext
    }

    fun setLastExam(lastExam: Boolean) {
        this.lastExam = lastExam
    }

    fun isPaused(): Boolean {
        return pause
    }

    fun setPaused(paused: Boolean) {
        pause = paused
    }

    fun getPreviousExam(): ExamGroupDto.Exam? {
        return previousExam
    }

    fun setPreviousExam(previousExam: ExamGroupDto.Exam?) {
        this.previousExam = previousExam
    }

    fun isLastExam(): Boolean {
        return lastExam
    }

    /**
     * answerLoaded is left as it is, so a callback that already arrived still counts toward the
     * next advance.
     */
    fun resetAnswerState() {
        checkAnswer = false
        videoPrepared.set(false)
    }

    /**
     * handleState acts on STATE_LOADING_ANSWER, STATE_SHOW_ANSWER, STATE_PLAYING,
     * STATE_ANSWER_READY and STATE_FINISHED; any other value does nothing.
     */
    companion object {
        // 状态常量
        const val STATE_LOADING_ANSWER = 1
        const val STATE_SHOW_ANSWER = 2
        const val STATE_PLAYING = 3
        const val STATE_ANSWER_READY = 4
        const val STATE_COMPLETED = 5
        const val STATE_PREPARED = 6
        const val STATE_FINISHED = 7
    }
}
