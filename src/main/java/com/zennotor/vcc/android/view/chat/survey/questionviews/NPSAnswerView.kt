/*
 * Shows an NPS question as eleven radio buttons from one inflated layout, split over two line
 * layouts. Entry i of answers goes to npsButton i, so the list needs at least eleven entries or
 * init throws IndexOutOfBoundsException; any further entries are ignored. Because the buttons sit
 * in two separate ConstraintLayouts, each click clears the other radio buttons on both lines
 * before the answer id reaches the listeners as a SingleQuestionAnswer.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.survey.QuestionAnswer
import app.survey.QuestionAnswer.SingleQuestionAnswer
import com.zennotor.vcc.android.databinding.SurveyNpsBinding
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.shared.configuration.IStyleProvider

class NPSAnswerView(
    context: Context,
    private val questionId: Long,
    private val answers: List<Pair<Long, CharSequence>>,
    private val styleProvider: IStyleProvider
) : LinearLayout(context), QuestionView {
    /**
     * Keyed by answer id; a repeated id in answers overwrites the earlier button, so setAnswer and
     * setTypeface reach only the last button with that id.
     */
    private val answerViews: MutableMap<Long, AppCompatRadioButton> = mutableMapOf()
    private val answerSelectedListener = mutableListOf<QuestionView.AnswerSelectedListener>()

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        // The binding is passed to each button so its click listener can reach both line layouts.
        val binding = SurveyNpsBinding.inflate(LayoutInflater.from(context))

        setNPSButton(binding.npsButton0, answers[0], binding)
        setNPSButton(binding.npsButton1, answers[1], binding)
        setNPSButton(binding.npsButton2, answers[2], binding)
        setNPSButton(binding.npsButton3, answers[3], binding)
        setNPSButton(binding.npsButton4, answers[4], binding)
        setNPSButton(binding.npsButton5, answers[5], binding)
        setNPSButton(binding.npsButton6, answers[6], binding)
        setNPSButton(binding.npsButton7, answers[7], binding)
        setNPSButton(binding.npsButton8, answers[8], binding)
        setNPSButton(binding.npsButton9, answers[9], binding)
        setNPSButton(binding.npsButton10, answers[10], binding)
        addView(binding.root)
    }

    private fun answerClicked(id: Long) {
        val answer = SingleQuestionAnswer(id)
        answerSelectedListener.forEach { it.onAnswerSelected(questionId, answer) }
    }

    private fun setNPSButton(
        button: AppCompatRadioButton,
        answerInfo: Pair<Long, CharSequence>,
        binding: SurveyNpsBinding
    ) {
        val answerID = answerInfo.first

        button.apply {
            setText(answerInfo.second)
            styleNPSButton(button)

            // The radio button has already checked itself when this runs, so clearing the others
            // leaves only this one checked before listeners hear of it.
            setOnClickListener {
                toggleButtons(this, binding.firstLineLayout)
                toggleButtons(this, binding.secondLineLayout)

                answerClicked(answerID)
            }
        }.also {
            this.answerViews[answerID] = it
        }
    }

    private fun styleNPSButton(button: AppCompatRadioButton) {
        with(styleProvider) {
            // Same two-state styling as the horizontal view: one gradient made only of the font
            // color, the other of the background color ending in the font color.
            setButtonActiveInactiveGradientBackground(
                button,
                FastCustomizationConfig.GradientBackground(
                    fastCustomizationConfig.clientFontColor,
                    fastCustomizationConfig.clientFontColor,
                    fastCustomizationConfig.clientFontColor
                ),
                FastCustomizationConfig.GradientBackground(
                    fastCustomizationConfig.clientBackgroundColor,
                    fastCustomizationConfig.clientBackgroundColor,
                    fastCustomizationConfig.clientFontColor
                )
            )
            // The text colors come from the same two colors, so the text changes along with the
            // background as the checked state changes.
            button.setTextColor(getCheckedColorStateList(
                fastCustomizationConfig.clientBackgroundColor,
                fastCustomizationConfig.clientFontColor
            ))
        }
    }

    // The buttons are spread over two layouts, so the other buttons are unchecked by hand.
    private fun toggleButtons(button: AppCompatRadioButton, parent: ConstraintLayout) {
        parent.children
            .forEach {
                // Children that are not AppCompatRadioButton become null and are skipped by the
                // safe call. Views use the default equality, so != compares by identity.
                val radioButton = it as? AppCompatRadioButton
                if (radioButton != button) {
                    radioButton?.isChecked = false
                }
            }
    }

    override fun setAnswer(answer: QuestionAnswer) {
        val singleQuestionAnswer = answer as SingleQuestionAnswer
        // A non-single answer throws ClassCastException. This only checks the matching button,
        // without clearing others or notifying listeners.
        answerViews[singleQuestionAnswer.answer]?.isChecked = true
    }

    override fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener) {
        answerSelectedListener.add(listener)
    }

    override fun setTypeface(typeface: Typeface) {
        answerViews.values.forEach { it.typeface = typeface }
    }
}
