/*
 * Exposes JavaScript-callable methods that each take a JSONObject from the page and forward its
 * content to an AnswerWebContainer. Most methods drop a null payload, read or parse fields from
 * it, look up the container through a weak reference and skip the call if it is gone. Some hand
 * the container call to ThreadHandlers, while others call it directly on the invoking thread.
 * getContainerSize is the only synchronous query and returns a string to the page.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.vipgift.CipherUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.ThreadHandlers;

@Keep
public class VideoWebInterface {

    /**
     * Only a weak reference is kept. Once the container is garbage collected, each bridge method
     * quietly does nothing.
     */
    protected WeakReference<AnswerWebContainer> containerReference;

    public VideoWebInterface(AnswerWebContainer container) {
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null if the reference field is null or its referent has been collected, so every
     * caller checks the result.
     */
    protected AnswerWebContainer getContainer() {
        AnswerWebContainer container = null;
        if (containerReference != null) {
            container = containerReference.get();
        }
        return container;
    }

    /**
     * 初始化视屏参数
     *
     * @param jsonObject 初始化数据
     */
    @JavascriptInterface
    public void videoInit(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = CipherUtil.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        AnswerWebContainer container = getContainer();
        if (container != null) {
            // When parsing fails, initBean stays null and initVideo is still scheduled with a null
            // bean, so the container must accept null.
            VideoInitBean initBean = null;
            try {
                initBean = JSON.parseObject(jsonObject.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda can capture only an effectively final local, so the possibly reassigned
            // initBean is copied first.
            VideoInitBean finalInitBean = initBean;
            ThreadHandlers.runOnMain(() -> container.initVideo(finalInitBean), false);
        }
    }

    /**
     * 设置视屏是否显示
     *
     * @param jsonObject 显示参数
     */
    @JavascriptInterface
    public void videoShow(JSONObject jsonObject) {
        if (jsonObject == null) return;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = CipherUtil.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // optBoolean returns false when the key is absent or not convertible, so a payload without
        // the flag hides the video.
        boolean isShow = jsonObject.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}));
        final AnswerWebContainer container = getContainer();
        if (container != null) {
            ThreadHandlers.postMain(() -> container.setVideoShown(isShow));
        }
    }

    /**
     * 再来一轮
     *
     * @param jsonObject 未使用
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject jsonObject) {
        // The payload is never read, so the reset also runs for a null jsonObject.
        final AnswerWebContainer container = getContainer();
        if (container != null) {
            ThreadHandlers.postMain(() -> container.resetAnswer());
        }
    }

    /**
     * 设置视屏是否可以答题
     *
     * @param jsonObject 答题参数
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject jsonObject) {
        if (jsonObject == null) return;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = CipherUtil.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // A missing flag reads as false and disables answering.
        boolean canClick = jsonObject.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}));
        final AnswerWebContainer container = getContainer();
        if (container != null) {
            // Unlike videoShow, this call goes to the container directly on the bridge-calling
            // thread, with no ThreadHandlers hand-off.
            container.setVideoCanAnswer(canClick);

        }
    }

    /**
     * 设置问答模式的答案
     *
     * @param jsonObject 答题参数
     */
    @JavascriptInterface
    public void videoGuideAnswer(JSONObject jsonObject) {
        if (jsonObject == null) return;
        // A missing or non-boolean field counts as a wrong answer (false).
        boolean isCorrect = jsonObject.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}));
        final AnswerWebContainer container = getContainer();
        if (container != null) {
            ThreadHandlers.runOnMain(() -> container.onGuideAnswer(isCorrect), false);
        }
    }

    /**
     * 上报页面中不可触摸的区域
     *
     * @param jsonObject 区域列表
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) return;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = CipherUtil.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        String arrBean = jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // This parse is not wrapped in try/catch, so malformed area JSON throws out of this bridge
        // method instead of reaching the container.
        List<DisableTouchAreaBean> answerAreaRects = JSON.parseArray(arrBean, DisableTouchAreaBean.class);
        final AnswerWebContainer container = getContainer();
        if (container != null) {
            container.setDisableTouchAreas(answerAreaRects);
        }
    }

    /**
     * 获取容器可视范围大小
     *
     * @param jsonObject .
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject jsonObject) {

        // The page receives an empty string when no container is available.
        String containerSize = "";
        AnswerWebContainer container = getContainer();
        if (container != null) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            String logMessage = CipherUtil.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            // The container's getContainerSize runs twice, once for the log string and again for
            // the value returned.
            containerSize = container.getContainerSize();
        }
        return containerSize;
    }

    /**
     * 设置参数（预留）
     *
     * @param jsonObject .
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject jsonObject) {

    }

    /**
     * 设置页面滑动状态
     *
     * @param jsonObject .
     */
    @JavascriptInterface
    public void pageSelect(JSONObject jsonObject) {
        if (jsonObject == null) return;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = CipherUtil.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        AnswerWebCallbackBean callbackBean = null;
        // On a parse failure the bean stays null and onPageSelect still receives null.
        try {
            callbackBean = JSON.parseObject(jsonObject.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final AnswerWebContainer container = getContainer();
        AnswerWebCallbackBean finalCallbackBean = callbackBean;
        // The brace-less if guards only the posted onPageSelect call.
        if (container != null)
            ThreadHandlers.postMain(() -> container.onPageSelect(finalCallbackBean));
    }
}
