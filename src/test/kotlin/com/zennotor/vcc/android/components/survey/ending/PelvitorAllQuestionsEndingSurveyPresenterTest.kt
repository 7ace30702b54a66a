package com.zennotor.vcc.android.components.survey.ending

import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyQuestion
import app.survey.SurveyView2
import com.zennotor.vcc.android.rest.AnswerDescriptionDTO
import com.zennotor.vcc.android.rest.AnswerOrientation
import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The ending survey with all questions on one screen: an answer re-renders its question; submit sends the answers, or without any only completes. */
class PelvitorAllQuestionsEndingSurveyPresenterTest {

    private class Survey(private val description: SurveyDescriptionDTO) : SurveyEnding {
        val answers = mutableMapOf<Long, QuestionAnswer>()
        var sent = 0
        override fun initialize() {}
        override fun dispose() {}
        override fun getSurveyDescription() = description
        override fun isSurveyEnabled() = true
        override fun fetchSurvey(): Single<SurveyDescriptionDTO> = Single.just(description)
        override fun hasAnswers() = answers.isNotEmpty()
        override fun setAnswer(questionId: Long, answer: QuestionAnswer?) {
            if (answer == null) answers.remove(questionId) else answers[questionId] = answer
        }
        override fun getAnswer(questionId: Long) = answers[questionId]
        override fun sendSurvey(): Completable = Completable.fromAction { sent++ }
    }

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

    private fun question(id: Long) = QuestionDescriptionDTO().apply {
        setId(id)
        answerType = AnswerType.SingleChoice
        answerOrientation = AnswerOrientation.Vertical
        content = "question $id"
        answers = arrayOf(AnswerDescriptionDTO().apply { setId(id * 10); content = "answer" })
    }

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
        assertEquals(listOf(2), screen.shown)
        assertEquals(listOf<QuestionAnswer?>(answer), screen.updated)
        assertEquals(1, survey.sent)
        assertEquals(listOf(true), screen.completed)
    }

    @Test
    fun submitWithoutAnswersOnlyCompletes() {
        presenter.start()
        presenter.submit()
        assertEquals(0, survey.sent)
        assertEquals(listOf(false), screen.completed)
    }
}
