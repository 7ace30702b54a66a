/*
 * Shows every ending-survey question at once on a SurveyView2. attachView must come before start
 * or any other call, since the view is a lateinit field. start maps the cached survey description
 * into question view models and pairs each with its stored answer. It then hands the list to the
 * view, or reports the survey unavailable when there is no description or question list. Answers
 * go to the SurveyEnding, and only the changed question is rendered again.
 */
package com.zennotor.vcc.android.components.survey.ending

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyMapper
import app.survey.SurveyQuestion
import app.survey.SurveyView2
import timber.log.Timber

class PelvitorAllQuestionsEndingSurveyPresenter(private val surveyManagementComponent: SurveyEnding) :
    EndingSurveyPresenter {

    private lateinit var surveyView: SurveyView2
    private val disposables = CompositeDisposable()
    /**
     * Filled by start and read by updateQuestion, so answerQuestion expects a question id that
     * start has already mapped.
     */
    private val questionViewModels = mutableMapOf<Long, SurveyQuestion>()

    override fun isSurveyEnabled() = surveyManagementComponent.isSurveyEnabled()

    override fun answerQuestion(questionId: Long, answer: QuestionAnswer?) {
        surveyManagementComponent.setAnswer(questionId, answer)
        updateQuestion(questionId)
        updateAcceptButton()
    }

    /**
     * With no answers nothing is sent, and the view is only told that the survey is completed.
     */
    override fun submit() {
        if (canSubmit()) {
            sendSurvey()
        } else {
            surveyView.surveyCompleted()
        }
    }

    override fun attachView(surveyView: SurveyView2) {
        this.surveyView = surveyView
    }

    override fun start() {
        surveyManagementComponent.getSurveyDescription().let { surveyDescription ->
            surveyDescription?.questions?.let {
                val questions = it.map { question ->
                    val questionViewModel = SurveyMapper.toQuestion(question)
                    questionViewModels[question.id!!] = questionViewModel
                    questionViewModel to surveyManagementComponent.getAnswer(question.id!!)
                }
                surveyView.surveyLoaded()
                surveyView.setQuestions(questions)
                updateAcceptButton()
            } ?: surveyView.surveyUnavailable()
        }
    }

    private fun canSubmit() = surveyManagementComponent.hasAnswers()

    private fun updateQuestion(questionId: Long) {
        val answer = surveyManagementComponent.getAnswer(questionId)
        val questionViewModel = questionViewModels[questionId]!!
        surveyView.questionUpdated(questionViewModel to answer)
    }

    private fun sendSurvey() {
        val sendSurvey = surveyManagementComponent.sendSurvey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        // Success and failure both end with surveyCompleted(true); on failure the error is also
        // logged.
        disposables.add(sendSurvey.subscribe({ onSurveySent() }, {
            Timber.e(it, "sendSurvey: sending survey error")
            surveyView.surveyCompleted(true)
        }))
    }

    private fun onSurveySent() {
        Timber.d("sendSurvey: success")
        surveyView.surveyCompleted(true)
    }

    /**
     * Hidden once any answer exists, enabled while none does.
     */
    private fun updateAcceptButton() {
        if (canSubmit()) {
            surveyView.setAcceptButtonState(AcceptButtonState.Hidden)
        } else {
            surveyView.setAcceptButtonState(AcceptButtonState.Enabled)
        }
    }
}
