/*
 * A selectable answer row that inflates its own layout, which holds a text view and a tick image.
 * When isSelected is set, dispatchSetSelected shows or hides the tick, so the tick tracks
 * selection with no separate call. The other methods pass text, colors, tint and typeface straight
 * to the inner views.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.view.TypefaceTextView

class AnswerSelectableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val answerText by findRequiredView<TypefaceTextView>(ViewIds.answerText)
    private val tickImageView by findRequiredView<ImageView>(ViewIds.tickImageView)

    init {
        // Attaches the inflated layout under this view, so the child views looked up above are
        // found inside it.
        inflate(context, LayoutIds.surveyAnswerSelectableButton, this)
    }

    private fun setSelectedDrawable(selected: Boolean) {
        // INVISIBLE keeps the tick's space in the layout, so the text does not shift when
        // selection changes.
        tickImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        setSelectedDrawable(selected)
    }

    fun setText(text: CharSequence) {
        answerText.text = text
    }

    fun setTextColor(color: Int) {
        answerText.setTextColor(color)
    }

    fun setTickTint(color: Int) = tickImageView.setColorFilter(color)

    fun setTypeface(typeface: Typeface) {
        answerText.typeface = typeface
    }
}
