package com.zennotor.vcc.android.components.survey.ending

import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyMapper
import app.survey.SurveyScreenView
import com.zennotor.vcc.android.rest.AnswerType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Shows the ending survey one question at a time with a counter. Submit moves to the next
 * question; on the last one it sends the answers (or, with none, just completes). Single-choice
 * and NPS answers move on by themselves.
 */
class PelvitorSingleQuestionEndingSurveyPresenter(surveyManagementComponent: SurveyEnding) :
    SurveyViewPresenterImpl(surveyManagementComponent) {

    /**
     * attachView must be called before start, submit or answerQuestion.
     */
    private lateinit var surveyView: SurveyScreenView
    private var questionIndex = 0

    override fun isSurveyEnabled() = surveyManagementComponent.isSurveyEnabled()

    override fun attachView(surveyView: SurveyScreenView) {
        this.surveyView = surveyView
    }

    override fun start() {
        questions = surveyManagementComponent.getSurveyDescription()?.questions ?: emptyArray()
        questionIndex = 0
        if (questions.isEmpty()) {
            surveyView.showSurveyUnavailable()
        } else {
            showQuestion()
        }
    }

    override fun answerQuestion(questionId: Long, answer: QuestionAnswer?) {
        surveyManagementComponent.setAnswer(questionId, answer)
        val answerType = questions[questionIndex].answerType
        if ((answerType == AnswerType.SingleChoice || answerType == AnswerType.Nps) && !isLastQuestion()) {
            questionIndex++
            showQuestion()
        } else {
            updateAcceptButton()
        }
    }

    override fun submit() {
        when {
            !isLastQuestion() -> {
                questionIndex++
                showQuestion()
            }
            surveyManagementComponent.hasAnswers() -> sendSurvey()
            else -> surveyView.showSurveyCompleted()
        }
    }

    private fun isLastQuestion() = questionIndex + 1 >= questions.size

    private fun showQuestion() {
        val question = questions[questionIndex]
        surveyView.setQuestionCounter(questionIndex + 1, questions.size)
        surveyView.setQuestion(SurveyMapper.toQuestion(question), surveyManagementComponent.getAnswer(question.id!!))
        updateAcceptButton()
    }

    /**
     * Enabled once the current question is answered, and always on the last one, so the survey
     * can be finished.
     */
    private fun updateAcceptButton() {
        val answered = surveyManagementComponent.getAnswer(questions[questionIndex].id!!) != null
        surveyView.setAcceptButtonState(if (answered || isLastQuestion()) AcceptButtonState.Enabled else AcceptButtonState.Disabled)
    }

    /**
     * Success and failure both end with the completed screen; a failure is only logged.
     */
    private fun sendSurvey() {
        disposables.add(surveyManagementComponent.sendSurvey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ surveyView.showSurveyCompleted() }, {
                Timber.e(it, "sendSurvey: sending survey error")
                surveyView.showSurveyCompleted()
            }))
    }
}
