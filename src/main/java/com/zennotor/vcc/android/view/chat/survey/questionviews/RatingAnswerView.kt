/*
 * A survey question answered with a star rating bar colored from the fast customization config.
 * Each rating change the bar reports is published to all listeners as a rating answer for this
 * question id. setAnswer pushes a stored grade back into the bar. Typeface changes are ignored
 * because the view has no text to style.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import app.survey.QuestionAnswer
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.view.PelvitorRatingBar
import timber.log.Timber

internal class RatingAnswerView(
        context: Context,
        private val questionId: Long,
        val answerIds: List<Long>,
        val fastCustomizationConfig: FastCustomizationConfig
) : LinearLayout(context), QuestionView {

    private val answerSelectedListeners: MutableCollection<QuestionView.AnswerSelectedListener> = ArrayList()
    private val ratingBar by findRequiredView<PelvitorRatingBar>(ViewIds.RATING_BAR)
    /**
     * Parsed once at construction, and used for both the fill and the border of the stars.
     */
    private val starsColor: Int = Color.parseColor(fastCustomizationConfig.clientColoredElementsOfTheSurvey)

    init {
        Timber.d("RatingAnswerView: init")
        inflate(context, LayoutIds.RATING_QUESTION, this)
        // The star count is one less than the number of answer ids, so six ids give five stars.
        ratingBar.setNumberOfStars(answerIds.size - 1)
        ratingBar.setFillColor(starsColor)
        ratingBar.setBorderColor(starsColor)
        ratingBar.onRatingBarChangeListener = object : PelvitorRatingBar.OnRatingBarChangeListener {
            // fromUser is not checked, so every change the bar reports is published, whatever its
            // source.
            override fun onRatingChanged(simpleRatingBar: PelvitorRatingBar?, rating: Float, fromUser: Boolean) {
                saveRatingAnswer(rating)
            }
        }
    }

    private fun saveRatingAnswer(rating: Float) {
        // The raw float rating is sent as the answer. It is not mapped to one of answerIds.
        val answer = QuestionAnswer.RatingQuestionAnswer(rating)
        for (listener in answerSelectedListeners) {
            listener.onAnswerSelected(questionId, answer)
        }
    }

    override fun setAnswer(answer: QuestionAnswer) {
        // Any answer type other than RatingQuestionAnswer fails the cast with ClassCastException.
        val grade = (answer as QuestionAnswer.RatingQuestionAnswer).answer
        Timber.d("setAnswer: $grade")
        this.ratingBar.setRating(grade)
    }

    /**
     * Listeners accumulate, and adding the same one twice makes it notified twice.
     */
    override fun setQuestionAnsweredListener(listener: QuestionView.AnswerSelectedListener) {
        answerSelectedListeners.add(listener)
    }

    /**
     * Left empty because the rating bar shows no text.
     */
    override fun setTypeface(typeface: Typeface){}
}
