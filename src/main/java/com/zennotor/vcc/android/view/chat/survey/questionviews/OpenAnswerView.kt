/*
 * A survey question that takes a free-text answer in a single edit field styled from the fast
 * customization config. Every text change is sent to all registered listeners as an open answer
 * for this question id. A null text is sent as a clear instead. setAnswer writes stored text back
 * into the field.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import app.survey.QuestionAnswer
import app.text2.CharacterFilters
import app.text2.SimpleTextWatcher
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.view.TypefaceEditText
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class OpenAnswerView(
        context: Context,
        private val questionId: Long,
        val fastCustomizationConfig: FastCustomizationConfig,
        val textResourcesProvider: ITextResourcesProvider
) : ConstraintLayout(context), QuestionView {

    /**
     * Found by id inside this layout, so it must not be used before the inflate call in init.
     */
    private val editText by findRequiredView<TypefaceEditText>(ViewIds.OPEN_ANSWER_EDIT_TEXT)
    private val answerSelectedListeners: MutableCollection<QuestionView.AnswerSelectedListener> = ArrayList()

    init {
        inflate(context, LayoutIds.OPEN_QUESTION, this)
        // Color.parseColor throws IllegalArgumentException if the configured color string cannot
        // be parsed.
        editText.setTextColor(Color.parseColor(fastCustomizationConfig.clientChatAgentFontColor))
        editText.hint = textResourcesProvider.getText(ApplicationTextResourcesKey.SurveyOpenQuestionInputWatermark)
        // Empty text is not null, so erasing the field sends an OpenQuestionAnswer with an empty
        // string, not a clear.
        editText.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null)
                    saveOpenAnswer(text)
                else
                    clearAnswer()
            }
        })
        // Assigning the array replaces any input filters already on the field.
        editText.filters = arrayOf(CharacterFilters.filter)
    }

    private fun clearAnswer() {
        for (listener in answerSelectedListeners) {
            listener.onAnswerCleared(questionId)
        }
    }

    private fun saveOpenAnswer(text: CharSequence) {
        val answer = QuestionAnswer.OpenQuestionAnswer(text.toString())
        for (listener in answerSelectedListeners) {
            listener.onAnswerSelected(questionId, answer)
        }
    }

    /**
     * Any answer type other than OpenQuestionAnswer fails the cast with ClassCastException.
     */
    override fun setAnswer(answer: QuestionAnswer) {
        val openQuestionAnswer = answer as QuestionAnswer.OpenQuestionAnswer
        // setText fires the text watcher, so restoring an answer also republishes it to every
        // listener.
        editText.setText(openQuestionAnswer.answer)
    }

    /**
     * Listeners accumulate and are never removed, and adding the same one twice makes it notified
     * twice.
     */
    override fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener) {
        answerSelectedListeners.add(listener)
    }

    override fun setTypeface(typeface: Typeface) {
        editText.typeface = typeface
    }
}
