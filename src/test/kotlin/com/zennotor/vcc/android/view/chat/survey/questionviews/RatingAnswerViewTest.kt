/*
 * Builds a RatingAnswerView for question 7 with six answer ids and records every answer it
 * publishes. Setting a stored rating of 3 publishes it for question 7, and the bar shows five
 * stars, one fewer than the ids. A touch-up at x = 150 on a 500 px bar laid out by hand must
 * select star 2 and publish that rating.
 */
package com.zennotor.vcc.android.view.chat.survey.questionviews

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.survey.QuestionAnswer
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.view.PelvitorRatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RatingAnswerViewTest {

    /**
     * Each published answer, paired with its question id.
     */
    private val answers = mutableListOf<Pair<Long, QuestionAnswer>>()

    private fun ratingView(): RatingAnswerView {
        val config = FastCustomizationConfig(false).apply { clientColoredElementsOfTheSurvey = "#1E8C3A" }
        // Question 7 with six ids, 11 to 16, which the first test expects to give five stars.
        return RatingAnswerView(RuntimeEnvironment.getApplication(), 7L, listOf(11L, 12L, 13L, 14L, 15L, 16L), config).apply {
            setQuestionAnsweredListener(object : QuestionView.AnswerSelectedListener {
                override fun onAnswerSelected(questionId: Long, answer: QuestionAnswer) {
                    answers += questionId to answer
                }

                // Cleared answers are not recorded; neither test expects one.
                override fun onAnswerCleared(questionId: Long) = Unit
            })
        }
    }

    @Test
    fun showsOneStarFewerThanAnswerIdsAndPublishesAStoredAnswer() {
        val view = ratingView()

        // Setting a stored answer also reaches the listener, as the assert below shows.
        view.setAnswer(QuestionAnswer.RatingQuestionAnswer(3f))

        assertEquals(5, view.findViewById<PelvitorRatingBar>(ViewIds.RATING_BAR).numberOfStars)
        assertEquals(listOf(7L to QuestionAnswer.RatingQuestionAnswer(3f)), answers)
    }

    @Test
    fun aTapPicksTheStarUnderTheFinger() {
        val bar = ratingView().findViewById<PelvitorRatingBar>(ViewIds.RATING_BAR)
        // Without a measured width the bar has no size against which to map a touch to a star.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 500, 100)

        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP; five stars over 500 px span 100 px each, so x = 150 lies in the
        // second.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150f, 50f, 0))

        assertEquals(2f, bar.rating)
        // The tap publishes the new rating as well as setting it.
        assertEquals(listOf(7L to QuestionAnswer.RatingQuestionAnswer(2f)), answers)
    }
}
