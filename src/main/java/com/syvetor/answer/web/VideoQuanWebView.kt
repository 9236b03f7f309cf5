/*
 * Hosts an answer web page and overlays a native video view on it, passing lifecycle, answer-state
 * and page events from the page bridge to that video presenter. Video setup arrives through
 * initVideo, which also configures ad and preload services. The video view is only attached once
 * onWebReady has marked the page ready; a request that comes earlier is held and applied then, and
 * stateLock keeps the two paths consistent. Touch events always reach the web view, and are also
 * copied to the video view unless the touch lies inside one of the page-supplied disabled areas.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.VideoCallback
import com.syvetor.basis.utils.FoundationUtils
import com.syvetor.vipgift.CipherUtil
import com.syvetor.web.WebConfig
import com.syvetor.web.view.QuanWebView
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdPool
import unnamed.RewardAdManager
import unnamed.VideoPreloadManager

/**
 * 答题网页容器，在页面上叠加视频播放视图
 */
class VideoQuanWebView : QuanWebView, AnswerWebContainer {
    private var videoPresenter: VideoCallback? = null
    /**
     * Gates touch forwarding: while false, updateTouchState leaves touchBlocked false. setupVideo
     * sets it true, and setVideoVisibleFlag drives it afterwards.
     */
    private var videoVisible = false
    private var videoContainer: FrameLayout? = null
    private var hostFragment: Fragment? = null
    /**
     * Latest video setup requested before the page was ready. Only the newest one is kept, and
     * onWebReady consumes and clears it.
     */
    private var pendingVideoInit: VideoInitBean? = null
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    /**
     * True once areas have been supplied. updateTouchState clears it when the supplied list is
     * empty, which also stops the move handling in dispatchTouchEvent.
     */
    private var hasTouchAreas = false
    /**
     * Despite its name, true means the current touch is forwarded to the video view: a video
     * exists, it is visible, and the touch is outside every disabled area.
     */
    private var touchBlocked = false
    /**
     * Read and written only inside stateLock, in initVideo and onWebReady, so a setup request is
     * either applied at once or picked up by onWebReady, never lost.
     */
    private val pageReady = AtomicBoolean(false)
    private val stateLock = Any()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun applyConfig(config: WebConfig) {
        super.applyConfig(config)
        // Needs super.applyConfig to have created jsBridge, or the !! throws. Registers a bridge
        // object bound to this view so page scripts can reach it.
        val interfaceObj = VideoWebInterface(this@VideoQuanWebView)
        jsBridge!!.addJavascriptInterface(interfaceObj)
    }

    override fun onPause() {
        super.onPause()
        if (videoPresenter != null) {
            videoPresenter!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (videoPresenter != null) {
            videoPresenter!!.onResume()
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        // Each new gesture recomputes whether it starts outside the disabled areas.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            updateTouchState(x, y)
        }
        // While areas exist, every move re-checks the point. On each move that lands inside a
        // disabled area, the video view gets a synthetic ACTION_CANCEL at that point, so it drops
        // the gesture it was tracking.
        if (hasTouchAreas && ev.action == MotionEvent.ACTION_MOVE) {
            updateTouchState(x, y)
            if (!touchBlocked) {
                val eventCancel = MotionEvent.obtain(ev.downTime, SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, x, y, 0)
                CipherUtil.decode(byteArrayOf(), byteArrayOf())
                if (videoPresenter != null) {
                    videoPresenter!!.dispatchTouch(eventCancel)
                }
            }
        }
        val finalEv = ev
        // Forwarded events keep their raw coordinates. The web view still receives every event
        // through super, whatever the result.
        if (videoPresenter != null && touchBlocked) {
            videoPresenter!!.dispatchTouch(finalEv)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setVideoShown(isShown: Boolean?) {
        // Throws if the bridge passes null.
        setVideoVisibleFlag(isShown!!)
    }

    override fun setVideoCanAnswer(canAnswer: Boolean?) {
        setAnswerVisible(canAnswer!!)
    }

    override fun onGuideAnswer(isShown: Boolean) {
        if (videoPresenter != null) {
            videoPresenter!!.setGuideEnabled(isShown)
        }
    }

    override fun onPageSelect(result: AnswerWebCallbackBean?) {
        if (videoPresenter != null) {
            videoPresenter!!.onPageSelect(result)
        }
    }

    override fun resetAnswer() {
        if (videoPresenter != null) {
            videoPresenter!!.resetAnswer()
        }
    }

    fun setHostFragment(fragment: Fragment?) {
        hostFragment = fragment
    }

    override fun initVideo(bean: VideoInitBean?) {
        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        val format = StringBuilder()
                .append(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
                .append(if (bean == null) {
                    CipherUtil.decode(byteArrayOf(), byteArrayOf())
                } else {
                    JsonUtils.formatJson(JSON.toJSONString(bean))
                })
                .toString()
        // A null bean stops here, so no ad, preload or video state changes.
        if (bean == null) {
            return
        }
        RewardAdManager.getInstance().setVideoInitBean(bean)
        // The ad pool config is refreshed only when the bean carries common URLs.
        if (bean.examGroupInfo != null && bean.examGroupInfo.commonUrls != null) {
            AdPool.shared.updateConfig(bean.examGroupInfo.commonUrls)
        }
        reportExamInfo(bean)
        // Under the lock, either the page is already ready and the video is built now, or the bean
        // replaces any earlier pending one and waits for onWebReady.
        synchronized(stateLock) {
            if (pageReady.get() && webView != null) {
                setupVideo(bean, webView)
            } else {
                pendingVideoInit = bean
            }
        }
    }

    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        // The list is used as given. An empty list is detected on the next touch and turns area
        // checking off.
        disableTouchAreas = areas
        hasTouchAreas = true
    }

    override fun onWebReady() {
        videoContainer = findViewById(R.id.container_fl)
        if (videoContainer != null) {
            videoContainer!!.visibility = VISIBLE
        }
        super.onWebReady()
        // Setting the flag and draining the pending bean in one locked block leaves no gap in
        // which initVideo could still treat the page as not ready.
        synchronized(stateLock) {
            pageReady.set(true)
            val pending = pendingVideoInit
            if (pending != null) {
                setupVideo(pending, webView)
                pendingVideoInit = null
            }
        }
    }

    fun setAnswerVisible(isAnswerNow: Boolean) {
        if (videoPresenter != null) {
            videoPresenter!!.setVideoCanAnswer(isAnswerNow)
        }
    }

    override fun getContainerSize(): String {
        if (contentContainer != null) {
            val w_h = contentContainer!!.height
            val layoutWidth = contentContainer!!.width
            return try {
                val `object` = JSONObject()
                // Non-positive sizes, such as before layout, are reported as 0 rather than
                // converted. Example: at density 2, a container 1200 px tall is reported as about
                // 600.
                if (w_h > 0) {
                    `object`.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), FoundationUtils.px2dp(w_h))
                } else {
                    `object`.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), 0)
                }
                if (layoutWidth > 0) {
                    `object`.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), FoundationUtils.px2dp(layoutWidth))
                } else {
                    `object`.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), 0)
                }
                `object`.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return ""
    }

    fun setVideoVisibleFlag(visible: Boolean) {
        videoVisible = visible
        if (videoPresenter != null) {
            videoPresenter!!.setVideoShown(visible)
        }
    }

    private fun setupVideo(bean: VideoInitBean, webView: WebView) {
        // Each call builds a new presenter and replaces the reference. The view is added only if
        // videoContainer was found in onWebReady, but the presenter is kept either way.
        videoPresenter = AnswerVideoView(context, webView, bean)
        // A positive bean height in dp becomes a fixed pixel height. Zero or less gives -1, which
        // fills the parent, and the width is always -1.
        val videoHeightPx: Int = if (bean.height > 0) {
            FoundationUtils.dp2px(bean.height)
        } else {
            -1
        }
        val params = RelativeLayout.LayoutParams(-1, videoHeightPx)
        if (videoContainer != null) {
            videoContainer!!.addView(videoPresenter as View, params)
        }
        videoVisible = true
    }

    // 触摸点落在禁触区域内时，不再分发给视频视图
    private fun updateTouchState(x: Float, y: Float) {
        // An empty area list switches move handling off for later events.
        if (hasTouchAreas && disableTouchAreas.isEmpty()) {
            hasTouchAreas = false
        }
        // Defaults to not forwarding when there is no video or it is hidden.
        touchBlocked = false
        if (videoPresenter == null || videoVisible.not()) {
            return
        }
        touchBlocked = true
        // Areas are in dp and are converted to pixels, then compared with raw screen coordinates
        // using strict bounds, so a point on an edge counts as outside. Example: at density 2, an
        // area with x=10 and w=20 spans 20 to 60 px, and a touch at x=40 within its vertical range
        // stops forwarding.
        for (area in disableTouchAreas) {
            val areaLeft = FoundationUtils.dp2px(area.x)
            val areaRight = areaLeft + FoundationUtils.dp2px(area.w)
            val areaTop = FoundationUtils.dp2px(area.y)
            val areaBottom = areaTop + FoundationUtils.dp2px(area.h)
            if (x > areaLeft && x < areaRight && y > areaTop && y < areaBottom) {
                touchBlocked = false
                break
            }
        }
    }

    private fun reportExamInfo(bean: VideoInitBean) {
        // Only the first exam is considered, and its video is preloaded when it has a non-empty
        // URL. A null first exam gives no URL, so nothing is submitted.
        if (bean.examGroupInfo != null && bean.examGroupInfo.exams != null && bean.examGroupInfo.exams.size > 0) {
            val videoUrl = if (bean.examGroupInfo.exams[0] != null) {
                bean.examGroupInfo.exams[0].videoUrl
            } else {
                null
            }
            val examId = if (bean.examGroupInfo.exams[0] != null) {
                bean.examGroupInfo.exams[0].examId
            } else {
                0
            }
            if (videoUrl != null && videoUrl.length > 0) {
                VideoPreloadManager.getInstance().submitPreload(videoUrl, examId)
            }
        }
        // These pool updates run on every non-null init, even when there are no exams.
        AdPool.shared.moveFirstGroupsToUsed()
        AdPool.shared.moveFourthAndFifth()
    }
}
