/*
 * A FrameLayout that inflates a layout, sizes its inner container to 77% of the screen and runs a
 * PageController page inside it, with a close button. The instance show() moves an optional custom
 * view into the layout, attaches this view to the caller's container, then starts a controller on
 * flContainer after a delay. A private PageListener forwards enter, exit and error events to the
 * caller's Callback, tracks pageShown and reveals the close button once the page exits or fails.
 * The companion show() bypasses this view and starts a controller at once in a new frame.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import unnamed.PageBuilder
import unnamed.PageController
import unnamed.PageListenerAdapter
import unnamed.ViewUtils

class CPOnSPage2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        /**
         * No listener or close button is set up here. Example: on a 1080x1920 screen, right
         * becomes 831 and bottom 1478.
         */
        fun show(container: ViewGroup, text: String) {
            // 构造界面控制器.
            val builder = PageBuilder()
            builder.setContext(container.context)
            builder.setText(text)
            builder.setContainer(FrameLayout(container.context).apply {
                left = 0
                right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                // With left and top at zero, right and bottom double as the width and height
                // passed to addView.
                container.addView(this, right, bottom)
            })
            val pageController = PageController(builder)
            // 启动界面控制器.
            pageController.start()
        }
    }

    private val flContainer: ViewGroup by lazy { findViewById(R.id.fl_container) }
    private val customView: ViewGroup by lazy { findViewById(R.id.custom_view) }
    private val closeView: View by lazy { findViewById(R.id.iv_close) }
    private var controller: PageController? = null
    /**
     * Set true on enter and false on exit or error by PageListener.
     */
    private var pageShown = false

    init {
        // Inflation must come first, because the lazy lookup below would otherwise search a view
        // with no children.
        View.inflate(context, R.layout.gz_cp_on_s_page_1, this)

        val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        flContainer.layoutParams.width = width
        flContainer.layoutParams.height = height
    }

    /**
     * Exceptions thrown during removal are swallowed, so the close button and release never throw
     * from here.
     */
    private fun detach() {
        try {
            ViewUtils.removeFromParent(this)
        } catch (e: Exception) {
        }
    }

    fun release() {
        detach()
    }

    /**
     * The close button stays hidden until the page exits or fails. This view is added to container
     * only when customView is non-null; otherwise the controller still runs inside flContainer.
     */
    fun show(container: ViewGroup, customView: View?, text: String, delay: Long, callback: Callback?) {
        closeView.visibility = View.INVISIBLE
        closeView.setOnClickListener {
            detach()
            callback?.onClose()
        }
        if (customView != null) {
            try {
                this.customView.removeAllViews()
                this.customView.addView(customView)
                // Removing from any earlier parent first lets the same instance be shown again,
                // since addView rejects a child that already has a parent.
                ViewUtils.removeFromParent(this)
                flContainer.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this)
            } catch (e: Exception) {
                // do nothing.
            }
        }

        // 构造界面控制器.
        val builder = PageBuilder()
        builder.setContext(container.context)
        builder.setText(text)
        builder.setContainer(flContainer)
        val pageController = PageController(builder)
        this.controller = pageController
        // 绑定事件.
        pageController.setPageListener(PageListener(callback, this))
        // 将 UI 控制器设置到回调中.
        callback?.controller = pageController
        // 启动界面控制器.
        pageController.startDelayed(delay)
    }

    /**
     * 界面回调适配器.
     */
    open class Callback : PageListenerAdapter() {

        /**
         * Filled in by show so callback code can reach the controller driving its page.
         */
        var controller: PageController? = null
    }

    /**
     * 将界面事件转发到 Callback 中, 并根据情况更新关闭按钮.
     */
    private class PageListener constructor(
            /**
             * 回调函数.
             */
            private val callback: Callback?,
            /**
             * 界面类.
             */
            private val page: CPOnSPage2
    ) : PageListenerAdapter() {

        override fun onEnter(controller: PageController): Boolean {
            page.pageShown = true
            // Returns the callback's answer, or true when no callback was given.
            return callback?.onEnter(controller) ?: true
        }

        override fun onExit(controller: PageController) {
            // Once the page has ended, the user may close it.
            page.closeView.visibility = View.VISIBLE
            page.pageShown = false
            callback?.onExit(controller)
        }

        override fun onError(controller: PageController) {
            page.closeView.visibility = View.VISIBLE
            page.pageShown = false
            callback?.onError(controller)
        }
    }
}
