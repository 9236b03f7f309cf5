/*
 * Sends exam item data into a WebView by putting the item and some flags into a JSON object and
 * loading a URL made of a prefix, that JSON and a closing parenthesis. sendStatus and sendResult
 * share two fields: the last question text seen and the time it was first shown. sendStatus starts
 * the timer whenever the question changes, and sendResult adds the elapsed milliseconds. For that
 * elapsed time to be present, sendStatus must run before sendResult.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.vipgift.CipherUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object WebCallBridge {

    /**
     * The question text from the last sendStatus call that had a non-empty question; it lets
     * sendStatus tell whether it is showing the same question again.
     */
    private var lastTitle = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    /**
     * Zero means sendStatus has not yet started a timer, and in that case sendResult leaves out
     * the elapsed time.
     */
    private var lastLoadTime: Long = 0

    /**
     * Builds a debug message from the payload; the result is not used.
     */
    private fun formatLog(tag: String, json: JSONObject) {
        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        val message = CipherUtil.decode(byteArrayOf(), byteArrayOf()) + tag +
                JsonUtils.formatJson(json.toJSONString())
    }

    /**
     * Passes the item and the result flags to the web view.
     */
    fun sendResult(webView: WebView?, item: ExamGroupDto.Exam?, score: Int, isCorrect: Boolean, isMatched: Boolean, isFast: Boolean) {
        // Without a view or an item it returns before building any JSON; the decode calls' results
        // are discarded.
        if (webView == null || item == null) {
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Only JSONException is caught; any other exception thrown here goes to the caller.
        try {
            val itemJson = JSON.toJSON(item)
            val json = JSONObject()
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), itemJson)
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), score)
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), isCorrect)
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), isMatched)
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), isFast)

            // Example: if sendStatus set the time at 10000 ms and this runs at 12500 ms, 2500 is
            // added.
            if (lastLoadTime > 0) {
                val costTime = System.currentTimeMillis() - lastLoadTime
                json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), costTime)
            }

            val prefix = CipherUtil.decode(byteArrayOf(), byteArrayOf())
            // The closing parenthesis is appended after the JSON text, and the same string is also
            // passed to SensorsDataAutoTrackHelper.loadUrl2.
            val url = "$prefix$json)"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)

            formatLog(CipherUtil.decode(byteArrayOf(), byteArrayOf()), json)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the item and the status flags to the web view; restarts the timer when the item changes.
     */
    fun sendStatus(webView: WebView?, bean: ExamGroupDto.Exam?, canAnswer: Boolean) {
        if (webView == null || bean == null) {
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            CipherUtil.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // A null question compares as an empty string. When the title is the same, the timer is
        // not reset, so repeated status calls for one question keep the first start time.
        val isSameTitle = (bean.question ?: "") == lastTitle
        if (!isSameTitle) lastLoadTime = System.currentTimeMillis()

        try {
            val itemJson = JSON.toJSON(bean)
            val json = JSONObject()
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), itemJson)
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), canAnswer)
            json.put(CipherUtil.decode(byteArrayOf(), byteArrayOf()), isSameTitle)

            val prefix = CipherUtil.decode(byteArrayOf(), byteArrayOf())
            val url = "$prefix$json)"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)

            formatLog(CipherUtil.decode(byteArrayOf(), byteArrayOf()), json)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs after the send and outside the try, so the flag sent above compares with the
        // previous title. A null or empty question leaves lastTitle unchanged.
        if (!bean.question.isNullOrEmpty()) {
            lastTitle = bean.question!!
        }
    }
}
