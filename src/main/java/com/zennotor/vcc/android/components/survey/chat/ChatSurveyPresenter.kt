package com.zennotor.vcc.android.components.survey.chat

import app.survey.QuestionAnswer
import app.survey.SurveyScreenView

/**
 * Drives a chat survey one question at a time over a SurveyScreenView; start must run first, since
 * the implementation loads its questions there.
 */
interface ChatSurveyPresenter {

    /**
     * Opens the survey with the questions.
     *
     * @param surveyId id of the survey
     * @param surveyView view to control
     */
    fun start(surveyId: String, surveyView: SurveyScreenView)

    /**
     * Answering on the question.
     *
     * @param questionId question id
     * @param answer answer
     */

    fun answerQuestion(questionId: Long, answer: QuestionAnswer?)


    /**
     * Cancels the survey.
     */
    fun cancel()


    /**
     * Next the question of the survey.
     */
    fun next()

    /**
     * Previous the question of the survey.
     */
    fun previous()
}
