/*
 * A frame layout that inflates the new-user tip layout into itself. It also declares a callback
 * interface for show, click and dismiss events and a text constant shared by all instances.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import com.syvetor.vipgift.CipherUtil

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * With attachToRoot set to true, the inflated views become children of this frame, and inflate
     * returns this view rather than the layout's own root.
     */
    private val tipView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    interface TipListener {
        fun onShow()
        fun onClick(view: View)
        fun onDismiss(selfView: View)
    }

    companion object {
        @JvmField
        val tipText = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    }
}
