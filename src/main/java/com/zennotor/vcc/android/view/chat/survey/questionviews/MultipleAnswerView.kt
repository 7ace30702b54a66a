/*
 * Multiple-choice version of the button list: each click toggles one button's selection and
 * reports every selected id together as a MultiQuestionAnswer.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import android.content.Context
import android.graphics.Typeface
import app.survey.QuestionAnswer
import app.survey.QuestionAnswer.MultiQuestionAnswer
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import timber.log.Timber

class MultipleAnswerView(
    context: Context,
    private val questionId: Long,
    answers: Map<Long, CharSequence>,
    fastCustomizationConfig: FastCustomizationConfig
) : ButtonsAnswerView(context, answers, fastCustomizationConfig), QuestionView {

    override fun answerClicked(id: Long) {
        Timber.d("answerClicked: $id")
        answerViews[id]?.apply { isSelected = !isSelected }

        // Rebuilds the whole selection after the toggle, so listeners always get the full set
        // rather than the change. For example, clicking 3, then 5, then 3 reports {3}, {3, 5},
        // then {5}. The set can be empty.
        val answersList = mutableMapOf<Long, AnswerSelectableButton>().apply {
            for ((key, view) in answerViews) if (view.isSelected) put(key, view)
        }
        val answer = MultiQuestionAnswer(answersList.keys.toSet())

        answerSelectedListener.forEach { it.onAnswerSelected(questionId, answer) }
    }

    override fun setAnswer(answer: QuestionAnswer) {
        val multiQuestionAnswer = answer as MultiQuestionAnswer
        Timber.d("setAnswer: $multiQuestionAnswer")
        for (answerId in multiQuestionAnswer.answers) {
            // Only adds selection: buttons whose ids are missing from the answer keep their
            // current state, and listeners are not notified.
            answerViews[answerId]?.isSelected = true
        }
    }

    override fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener) {
        answerSelectedListener.add(listener)
    }

    override fun setTypeface(typeface: Typeface) {
        answerViews.values.forEach { it.setTypeface(typeface) }
    }
}
