/*
 * Tests that step the one-question-at-a-time ending-survey presenter through a single-choice
 * question followed by an open one. The counters list keeps every (current, max) pair shown, so
 * the order of its entries traces which question was on screen and when. In addition to the io and
 * initial main-thread handlers, this test also replaces the main-thread scheduler handler, so work
 * observed on the main thread runs inline.
 */
package com.zennotor.vcc.android.components.survey.ending

import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyQuestion
import app.survey.SurveyScreenView
import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The ending survey shown one question at a time: a single-choice answer moves on by itself,
 * submit on the last question sends the answers, and without answers it only completes.
 */
class PelvitorSingleQuestionEndingSurveyPresenterTest {

    /**
     * Keeps every counter update, the number of completions and the most recent accept-button
     * state.
     */
    private class Screen : SurveyScreenView {
        val counters = mutableListOf<Pair<Int, Int>>()
        var completed = 0
        var button: AcceptButtonState? = null
        override fun setAcceptButtonState(state: AcceptButtonState) { button = state }
        override fun setQuestionCounter(currentQuestionNumber: Int, maxQuestionNumber: Int) {
            counters.add(currentQuestionNumber to maxQuestionNumber)
        }
        override fun showSurveyCompleted() { completed++ }
        override fun showSurveyUnavailable() {}
        override fun showBackButton() {}
        override fun hideBackButton() {}
        override fun setQuestion(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {}
    }

    /**
     * The answer types decide the path: question 1's single-choice answer can advance by itself,
     * while question 2 is open.
     */
    private val survey = Survey(SurveyDescriptionDTO().apply {
        questions = arrayOf(question(1, AnswerType.SingleChoice), question(2, AnswerType.Open))
    })
    private val screen = Screen()
    private val presenter = PelvitorSingleQuestionEndingSurveyPresenter(survey).also { it.attachView(screen) }

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun singleChoiceAnswerMovesOnAndLastSubmitSendsTheSurvey() {
        presenter.start()
        // No answer yet, so the button starts disabled.
        assertEquals(AcceptButtonState.Disabled, screen.button)

        // The single-choice answer moves to question 2 without a submit, so this one submit lands
        // on the last question and sends.
        presenter.answerQuestion(1, QuestionAnswer.SingleQuestionAnswer(10))
        presenter.submit()

        // Two counter updates: (1, 2) at start and (2, 2) after the automatic move. The final
        // submit adds none.
        assertEquals(listOf(1 to 2, 2 to 2), screen.counters)
        assertEquals(1, survey.sent)
        assertEquals(1, screen.completed)
    }

    @Test
    fun submitWithoutAnswersOnlyCompletes() {
        presenter.start()
        // The first submit moves past the unanswered question 1. The second, on the last question,
        // completes without sending because the survey has no answers.
        presenter.submit()
        presenter.submit()

        assertEquals(listOf(1 to 2, 2 to 2), screen.counters)
        assertEquals(0, survey.sent)
        // The completion is shown exactly once.
        assertEquals(1, screen.completed)
    }
}
