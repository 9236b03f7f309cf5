/*
 * Draws outlined text by pairing this view with a second TextView that is never added to the
 * hierarchy and whose paint uses stroke style. Stroke colour and width come from XML attributes
 * once, at construction. The overrides below copy this view's text, layout params, measure specs
 * and layout bounds onto the helper. onDraw then paints the helper's outline first and the normal
 * fill over it. setBorderStrokeColor recolours the outline.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mStrokeWidth = 0f
    protected var mStrokeColor = Color.WHITE
    /**
     * The helper has no parent, so it is measured, laid out and drawn only through the overrides
     * in this class.
     */
    protected var borderText: TextView? = null

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CustomStrokeTextView)
            mStrokeColor = ta.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = ta.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            ta.recycle()
        }
        // The helper is built from the same attribute set and style, so its text appearance starts
        // out matching this view.
        borderText = TextView(context, attrs, defStyleAttr)
        val tp: TextPaint = borderText!!.paint
        tp.style = Paint.Style.STROKE
        // With no width attribute this stays 0f, which Paint draws as a hairline rather than a
        // thick outline.
        tp.strokeWidth = mStrokeWidth
        borderText!!.setTextColor(mStrokeColor)
        // Gravity is copied only here, so later gravity changes on this view do not reach the
        // outline.
        borderText!!.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The outline goes down before the fill, so the fill covers the inner half of the stroke
        // and only an outer border shows.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // draw() is called straight onto this view's canvas, so only the helper's resulting width
        // and height affect where the outline appears.
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val txt = borderText!!.text
        // The TextView constructor calls setText before borderText is assigned, so the setText
        // override skips it. This check copies the initial text on the first measure.
        if (txt == null || txt != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The helper gets the same specs after this view, so both wrap and break lines alike.
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }
}
