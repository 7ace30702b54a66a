/*
 * Drives a survey screen that shows one question at a time. start loads the questions from the
 * component, resumes at the stored current question id, and calls showQuestion. showQuestion
 * renders the question with its saved answer, the counter, the accept button and the back button.
 * next, previous and auto-advancing answers change questionIndex and render again. Answers are
 * saved in the component, not here.
 */
package com.zennotor.vcc.android.components.survey.chat

import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import injection.config.AppScope
import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyMapper
import app.survey.SurveyScreenView
import timber.log.Timber
import java.lang.ref.WeakReference

@AppScope
open class ChatSurveyPresenterImpl(private val component: ChatSurveyComponent) : ChatSurveyPresenter {

    /**
     * Held weakly so the presenter does not keep the screen alive; surveyView resolves it on each
     * access and is null once it has been collected.
     */
    private var surveyViewRef: WeakReference<SurveyScreenView>? = null


    private var questionIndex: Int = 0
    private lateinit var questions: Array<QuestionDescriptionDTO>
    private var surveyId: String = ""

    /**
     * Runs after the last question: it resets the index to 0 and finishes the survey through
     * showCompleted.
     */
    private fun restart() {
        questionIndex = 0
        showCompleted()
    }

    private fun currentQuestion() = questions[questionIndex]

    private val surveyView: SurveyScreenView?
        get() = surveyViewRef?.get()

    private fun isFirstQuestion() = questionIndex == 0

    /**
     * With 5 questions, index 4 gives 4 + 1 == 5, so it counts as the last.
     */
    private fun isLastQuestion() = questionIndex + 1 == questions.size

    private fun showQuestion() {
        val question = currentQuestion()
        val answer = component.getAnswer(surveyId, question.id!!)
        Timber.d("loadQuestion #${questionIndex}: ${question.content}, is answer cached: ${answer != null}")

        // The counter is 1-based, so index 0 of 5 shows as 1 of 5.
        surveyView?.setQuestionCounter(questionIndex + 1, questions.size)
        surveyView?.setQuestion(SurveyMapper.toQuestion(currentQuestion()), answer)
        updateAcceptButton()
        // Storing the shown id lets a later start resume at this question.
        component.setCurrentQuestionId(surveyId, question.id!!)

        if (isFirstQuestion()) surveyView?.hideBackButton() else surveyView?.showBackButton()
    }


    private fun showCompleted() {
        component.completeSurvey(surveyId)
        surveyView?.showSurveyCompleted()
    }

    private fun moveNext() {
        questionIndex++
        showQuestion()
    }

    private fun movePrevious() {
        questionIndex--
        showQuestion()
    }

    /**
     * The order of checks matters. A rating answer of 0f enables the button even on the last
     * question. Otherwise the last question hides it, an answered question disables it, and an
     * unanswered one enables it.
     */
    protected fun updateAcceptButton() {
        val answer = component.getAnswer(surveyId, currentQuestion().id!!)
        if (answer is QuestionAnswer.RatingQuestionAnswer && answer.answer == 0f) {
            surveyView?.setAcceptButtonState(AcceptButtonState.Enabled)
        } else if (isLastQuestion()) {
            surveyView?.setAcceptButtonState(AcceptButtonState.Hidden)
        } else if (answer != null) {
            surveyView?.setAcceptButtonState(AcceptButtonState.Disabled)
        } else {
            surveyView?.setAcceptButtonState(AcceptButtonState.Enabled)
        }
    }

    override fun start(surveyId: String, surveyView: SurveyScreenView) {
        this.surveyViewRef = WeakReference(surveyView)
        val loadedQuestions: Array<QuestionDescriptionDTO>? = component.getQuestions2(surveyId)
        if (loadedQuestions.isNullOrEmpty()) {
            surveyView.showSurveyUnavailable()
        } else {
            this.surveyId = surveyId
            questions = loadedQuestions
            // A negative stored id skips the lookup and leaves questionIndex as it is. Otherwise
            // the index of the last question with that id is used.
            val lastQuestion = component.getCurrentQuestionId(surveyId)
            if (lastQuestion >= 0) {
                questionIndex = loadedQuestions.indexOfLast { it.id != null && it.id == lastQuestion }
            }
            showQuestion()
        }
    }

    override fun next() {
        if (isLastQuestion()) {
            restart()
        } else {
            moveNext()
        }
    }

    override fun previous() {
        movePrevious()
    }

    override fun cancel() {
        component.cancelSurvey(surveyId)
    }

    override fun answerQuestion(questionId: Long, answer: QuestionAnswer?) {
        component.saveAnswer(surveyId, questionId, answer)
        onAnswered()
    }

    protected open fun onAnswered() {
        // Single choice and NPS answers advance at once, or render again in place on the last
        // question; other answer types only refresh the accept button.
        if (currentQuestion().answerType == AnswerType.SingleChoice || currentQuestion().answerType == AnswerType.Nps) {
            if (isLastQuestion()) {
                showQuestion()
            } else {
                moveNext()
            }
        } else {
            updateAcceptButton()
        }
    }
}
