/*
 * Generic survey presenter contract, with a type parameter for the view it attaches to.
 */
package com.zennotor.vcc.android.components.survey.ending

import app.survey.QuestionAnswer

interface SurveyPresenter<T> {

    fun isSurveyEnabled(): Boolean

    fun answerQuestion(questionId: Long, answer: QuestionAnswer?)

    fun submit()

    fun attachView(surveyView: T)

    fun start()
}
