/*
 * A single-choice survey question built on the button answers of ButtonsAnswerView. A clicked
 * answer id is published to all registered listeners as a single answer for this question id.
 * setAnswer marks the stored choice selected, and typeface changes reach every answer button.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import app.survey.QuestionAnswer
import android.content.Context
import android.graphics.Typeface
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

internal class SingleAnswerView(
        context: Context,
        private val questionId: Long,
        answers: Map<Long, CharSequence>,
        fastCustomizationConfig: FastCustomizationConfig
) : ButtonsAnswerView(context, answers, fastCustomizationConfig), QuestionView {

    /**
     * Called by the base class on a click, with the id of the clicked answer from the answers map.
     */
    override fun answerClicked(id: Long) {
        val answer = QuestionAnswer.SingleQuestionAnswer(id)
        for (qaListener in answerSelectedListener) {
            qaListener.onAnswerSelected(questionId, answer)
        }
    }

    override fun setAnswer(answer: QuestionAnswer) {
        // A non-single answer fails the cast. An id with no matching button gives null, so nothing
        // is marked selected.
        val singleQuestionAnswer = answer as QuestionAnswer.SingleQuestionAnswer
        (answerViews[singleQuestionAnswer.answer] as AnswerSelectableButton?)?.setSelected(true)
    }

    override fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener) {
        // Listeners accumulate in the base class's collection, so adding the same one twice makes
        // it notified twice.
        answerSelectedListener.add(listener)
    }

    override fun setTypeface(typeface: Typeface) {
        answerViews.values.forEach {
            it.setTypeface(typeface)
        }
    }
}
