/*
 * A survey question widget shows a stored answer, takes a typeface, and reports selections and
 * clears, keyed by question id, to its listeners.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import app.survey.QuestionAnswer
import android.graphics.Typeface

interface QuestionView {
    fun setAnswer(answer: QuestionAnswer)
    /**
     * Listener will publish answer clear events too.
     */
    fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener)
    fun setTypeface(typeface:Typeface)
    interface AnswerSelectedListener {
        fun onAnswerSelected(questionId: Long, answer: QuestionAnswer)

        fun onAnswerCleared(questionId: Long)
    }
}
