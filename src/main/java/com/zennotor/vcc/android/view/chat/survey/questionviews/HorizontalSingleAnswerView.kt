/*
 * Shows a single-choice question as a horizontally scrolling row of radio buttons, one per answer,
 * styled from the style provider's customization colors. The HorizontalScrollView lets a row wider
 * than the screen scroll. A click wraps the answer id in a SingleQuestionAnswer and passes it with
 * questionId to every registered listener. setAnswer restores a checked state without notifying
 * anyone.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.zennotor.util.extensions.charSequenceToSpanned
import com.zennotor.vcc.android.databinding.SurveyHorizontalRadioButtonBinding
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.shared.configuration.IStyleProvider
import app.survey.QuestionAnswer
import app.survey.QuestionAnswer.SingleQuestionAnswer

class HorizontalSingleAnswerView(
    context: Context,
    private val questionId: Long,
    answers: Map<Long, CharSequence>,
    private val styleProvider: IStyleProvider
) : LinearLayout(context), QuestionView {
    /**
     * Keyed by answer id so setAnswer and setTypeface can reach a button; since answers is a Map,
     * each id has one button.
     */
    private val answerViews: MutableMap<Long, AppCompatRadioButton> = mutableMapOf()
    /**
     * Listeners are only ever added, so a listener registered twice is called twice per click.
     */
    private val answerSelectedListener = mutableListOf<QuestionView.AnswerSelectedListener>()

    init {
        gravity = Gravity.CENTER_HORIZONTAL

        val scrollView = HorizontalScrollView(context)
        val radioGroup = RadioGroup(context)

        radioGroup.orientation = RadioGroup.HORIZONTAL
        radioGroup.gravity = Gravity.CENTER_VERTICAL

        for ((key, text) in answers) {
            val radioButton: AppCompatRadioButton = SurveyHorizontalRadioButtonBinding.inflate(LayoutInflater.from(context)).root
                .apply {
                    setText(text.charSequenceToSpanned())
                    // The lambda captures this iteration's key, so each button reports its own
                    // answer id.
                    setOnClickListener { answerClicked(key) }
                    styleHorizontalRadioButton(this)
                }

            answerViews[key] = radioButton
            radioGroup.addView(radioButton)
        }

        scrollView.addView(radioGroup)
        addView(scrollView)
    }

    private fun answerClicked(id: Long) {
        val answer = SingleQuestionAnswer(id)
        answerSelectedListener.forEach { it.onAnswerSelected(questionId, answer) }
    }

    private fun styleHorizontalRadioButton(radioButton: AppCompatRadioButton) {
        radioButton.apply {
            // setMargins takes raw pixels, not dp, so the 10 on each side gives a gap whose
            // physical size varies with screen density.
            layoutParams =
                RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply { setMargins(10, 10, 10, 10) }
            // Removing the button drawable hides the radio circle, leaving the background and text
            // color to show the checked state.
            buttonDrawable = null

            // The first gradient uses only the client font color; the second uses the client
            // background color, with the font color as its third value.
            styleProvider.setButtonActiveInactiveGradientBackground(
                this,
                FastCustomizationConfig.GradientBackground(
                    styleProvider.fastCustomizationConfig.clientFontColor,
                    styleProvider.fastCustomizationConfig.clientFontColor,
                    styleProvider.fastCustomizationConfig.clientFontColor
                ),
                FastCustomizationConfig.GradientBackground(
                    styleProvider.fastCustomizationConfig.clientBackgroundColor,
                    styleProvider.fastCustomizationConfig.clientBackgroundColor,
                    styleProvider.fastCustomizationConfig.clientFontColor
                )
            )
            setTextColor(
                styleProvider.getCheckedColorStateList(
                    styleProvider.fastCustomizationConfig.clientBackgroundColor,
                    styleProvider.fastCustomizationConfig.clientFontColor
                )
            )
        }
    }

    override fun setAnswer(answer: QuestionAnswer) {
        val singleQuestionAnswer = answer as SingleQuestionAnswer
        // A non-single answer throws ClassCastException, and an unknown id is ignored. Setting
        // isChecked does not run the click listener, so listeners are not told.
        answerViews[singleQuestionAnswer.answer]?.isChecked = true
    }

    override fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener) {
        answerSelectedListener.add(listener)
    }

    override fun setTypeface(typeface: Typeface) {
        answerViews.values.forEach { it.typeface = typeface }
    }
}
