package com.zennotor.vcc.android.components.survey.chat

import com.zennotor.vcc.android.rest.GetSurveyForCustomerResponse
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import io.reactivex.Single
import survey.SurveyViewCallbacks
import app.survey.QuestionAnswer

/**
 * Component for the chat survey.
 */
interface ChatSurveyComponent {

    /**
     * Fetch survey from the backend
     *
     * @return [Single] with the survey
     */
    fun fetchSurvey(): Single<GetSurveyForCustomerResponse>

    /**
     * Get the questions of the survey
     *
     * @param id survey id
     *
     * @return question list
     */
    fun getQuestions2(id: String): Array<QuestionDescriptionDTO>?

    /**
     * Save an answer for a question
     *
     * @param surveyId survey id
     * @param questionId question id
     * @param questionAnswer answer
     */
    fun saveAnswer(surveyId: String, questionId: Long, questionAnswer: QuestionAnswer?)

    /**
     * Get saved answer for a question
     *
     * @param surveyId survey id
     * @param questionId question id
     *
     * @return Answer
     */

    fun getAnswer(surveyId: String, questionId: Long): QuestionAnswer?

    /**
     * Set the current question of the survey.
     *
     * @param surveyId id of the survey
     * @param questionId id of the question
     */

    fun setCurrentQuestionId(surveyId: String, questionId: Long)

    /**
     * Cancel the survey.
     *
     * @param id survey id
     */
    fun cancelSurvey(id: String)

    /**
     * Complete the survey.
     *
     * @param id of the survey
     */
    fun completeSurvey(id: String)

    /**
     * Get the current question of the survey.
     *
     * @param surveyId id of the survey
     *
     * @return id of the question
     */

    fun getCurrentQuestionId(surveyId: String): Long

    /**
     * Set listener to listen the events.
     *
     * @param listener survey listener
     */

    fun setListener(listener: SurveyViewCallbacks)

    /**
     * Reset the state.
     */
    fun clearState()
}
