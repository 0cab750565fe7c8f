/*
 * Compound view showing an icon, a title, a divider line and a pulsing background for one status
 * item. init inflates custom_question_status_view into this horizontal LinearLayout and, when XML
 * attributes are given, applies them through the same public setters that other code can call
 * later. Each setter looks up its child by id, so the layout must contain ivImage, tvTitle, tvLine
 * and llBackground with matching view types.
 */
package com.valvinex.app.config

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.valvinex.app.R

class AskquestionStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_question_status_view, this, true)
        orientation = HORIZONTAL
        // Without attrs nothing is applied, so the children keep the layout's defaults.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.custom_itemview_attributes,
                0, 0
            )

            // Indices refer to positions within custom_itemview_attributes
            val lineVisibility = attributes.getBoolean(1, true)
            val imageBackground = attributes.getBoolean(3, false)
            val pulseEffectBackground = attributes.getBoolean(2, true)

            val text = attributes.getString(8)

            // Size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled again;
            // it is applied only when the attribute is present.
            if (attributes.hasValue(6)) setTextSizeDecimal(attributes.getDimensionPixelSize(6, 5))

            val style =
                attributes.getInt(7, 0)
            val textColor =
                attributes.getColor(
                    4,
                    ContextCompat.getColor(context, R.color.gray_light)
                )
            var ivImage = attributes.getDrawable(0)
            setLineVisible(lineVisibility)
            setPulseEffect(pulseEffectBackground)
            // The image attribute is required: a missing drawable throws on !!.
            setImageUrl(ivImage!!)
            setImageBackground(imageBackground)
            // The int goes to Typeface.defaultFromStyle, for example 0 for normal or 1 for bold.
            setTextStyle(style)
            // A null or empty text attribute clears the title to "".
            if (text != null && text.isNotEmpty()) {
                setText(text)
            } else {
                setText("")
            }
            // setImageBackground above also colored the title, but this later call replaces that
            // color with the textColor attribute or gray_light.
            setTextColor(textColor)
            // Recycled only after every attribute has been read.
            attributes.recycle()
        }
    }


    private fun setTextSizeDecimal(size: Int) {
        val cardTv = findViewById(R.id.tvTitle) as TextView
        cardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    private fun setTextSizeInteger(size: Int) {
        val cardTv = findViewById(R.id.tvTitle) as TextView
        cardTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setImageBackground(background: Boolean) {
        if (background) {
            // SRC_IN tints the icon's opaque pixels green, and the circle drawable is drawn behind
            // it.
            findViewById<ImageView>(R.id.ivImage).setColorFilter(ContextCompat.getColor(context, R.color.green_color), android.graphics.PorterDuff.Mode.SRC_IN)
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.green_color))
            findViewById<ImageView>(R.id.ivImage).setBackgroundResource(R.drawable.circle_background)
        } else {
            findViewById<ImageView>(R.id.ivImage).setColorFilter(ContextCompat.getColor(context, R.color.gray_light), android.graphics.PorterDuff.Mode.SRC_IN)
            // Resource 0 removes any background set by the green branch.
            findViewById<ImageView>(R.id.ivImage).setBackgroundResource(0)
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.gray_light))
        }
    }

    fun setImageUrl(url: Drawable) {
        findViewById<ImageView>(R.id.ivImage).setImageDrawable(url)
    }

    fun setLineVisible(lineVisible: Boolean) {
        if (lineVisible) {
            findViewById<LinearLayout>(R.id.tvLine).visibility = View.VISIBLE
        } else {
            // GONE also frees the line's space in the layout.
            findViewById<LinearLayout>(R.id.tvLine).visibility = View.GONE
        }
    }

    /**
     * Count 4 and duration 1400 are set before start; the off branch hides the view with
     * INVISIBLE, keeping its space, and zeroes both before stop.
     */
    fun setPulseEffect(effect: Boolean) {
        if (effect) {
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).visibility = View.VISIBLE
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).setCount(4)
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).setDuration(1400)
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).start()
        } else {
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).visibility = View.INVISIBLE
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).setCount(0)
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).setDuration(0)
            findViewById<ValvinexBlinkingLayout>(R.id.llBackground).stop()
        }
    }

    fun setText(name: String) {
        findViewById<TextView>(R.id.tvTitle).text = name
    }

    fun setTextColor(@ColorInt primaryColorID: Int) {
        findViewById<TextView>(R.id.tvTitle).setTextColor(primaryColorID)
    }

    fun setTextStyle(style: Int) {
        findViewById<TextView>(R.id.tvTitle).typeface =
            Typeface.defaultFromStyle(style)
    }
}
