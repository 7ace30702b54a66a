/*
 * Base for vertical lists of answer buttons. The constructor builds one AnswerSelectableButton per
 * answer in the map's iteration order and stores each under its answer id in answerViews. Each
 * click is routed to the subclass through answerClicked, which decides what a click means and
 * notifies the listeners kept in answerSelectedListener.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

abstract class ButtonsAnswerView(
    context: Context,
    val answers: Map<Long, CharSequence>,
    val fastCustomizationConfig: FastCustomizationConfig
) : LinearLayout(context) {
    protected val answerViews: MutableMap<Long, AnswerSelectableButton> = mutableMapOf()
    protected val answerSelectedListener = mutableListOf<QuestionView.AnswerSelectedListener>()

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, DrawableIds.divider)
        showDividers = SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_BEGINNING

        for ((key, text) in answers) {
            AnswerSelectableButton(context).apply {
                setText(text)
                // parseColor throws IllegalArgumentException if the configured color string cannot
                // be parsed, so a bad value fails while the view is being built.
                setTextColor(Color.parseColor(fastCustomizationConfig.clientColoredElementsOfTheSurvey))
                setTickTint(Color.parseColor(fastCustomizationConfig.clientColoredElementsOfTheSurvey))
                setOnClickListener { answerClicked(key) }
            }.also {
                answerViews[key] = it
                addView(it)
            }
        }
    }

    abstract fun answerClicked(id: Long)
}
