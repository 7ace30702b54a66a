/*
 * Tests for the all-questions ending-survey presenter, run against a recording view and the
 * in-memory Survey from the shared wiring. Each test starts the presenter, which loads the
 * two-question survey and lists it once. Answers and submit then pass through the presenter into
 * Survey and back out to the Screen's lists. Before each test, the io and initial main-thread
 * schedulers are replaced with trampoline, so every step runs synchronously and the assertions can
 * follow the calls directly.
 */
package com.zennotor.vcc.android.components.survey.ending

import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyQuestion
import app.survey.SurveyView2
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The ending survey with all questions on one screen: an answer re-renders its question; submit sends the answers, or without any only completes. */
class PelvitorAllQuestionsEndingSurveyPresenterTest {

    /**
     * Records only what the tests check: how many questions each list had, the answer carried by
     * each updated question, and the flag each completion reports. The other callbacks do nothing.
     */
    private class Screen : SurveyView2 {
        val shown = mutableListOf<Int>()
        val updated = mutableListOf<QuestionAnswer?>()
        val completed = mutableListOf<Boolean>()
        override fun surveyLoaded() {}
        override fun surveyUnavailable() {}
        override fun setAcceptButtonState(state: AcceptButtonState) {}
        override fun surveyCompleted(surveyAnswered: Boolean) { completed += surveyAnswered }
        override fun setQuestions(questionsWithAnswers: List<Pair<SurveyQuestion, QuestionAnswer?>>) { shown += questionsWithAnswers.size }
        override fun questionUpdated(questionAndAnswer: Pair<SurveyQuestion, QuestionAnswer?>) { updated += questionAndAnswer.second }
    }

    /**
     * Two questions with ids 1 and 2, both single-choice by the question default. JUnit builds a
     * new instance for each test method, so every test gets a fresh Survey and Screen.
     */
    private val survey = Survey(SurveyDescriptionDTO().apply { questions = arrayOf(question(1), question(2)) })
    private val screen = Screen()
    private val presenter = PelvitorAllQuestionsEndingSurveyPresenter(survey).also { it.attachView(screen) }

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun anAnswerIsShownAndSubmitSendsTheSurvey() {
        presenter.start()
        val answer = QuestionAnswer.SingleQuestionAnswer(20)
        presenter.answerQuestion(2, answer)
        presenter.submit()
        // A single entry of 2: start lists both questions once, and answering does not list them
        // again.
        assertEquals(listOf(2), screen.shown)
        // Answering question 2 re-renders only that question, carrying the same answer object.
        assertEquals(listOf<QuestionAnswer?>(answer), screen.updated)
        assertEquals(1, survey.sent)
        // The completion flag is true because an answer existed at submit.
        assertEquals(listOf(true), screen.completed)
    }

    @Test
    fun submitWithoutAnswersOnlyCompletes() {
        presenter.start()
        presenter.submit()
        // Completion is still reported, but with false and without sendSurvey being subscribed.
        assertEquals(0, survey.sent)
        assertEquals(listOf(false), screen.completed)
    }
}
