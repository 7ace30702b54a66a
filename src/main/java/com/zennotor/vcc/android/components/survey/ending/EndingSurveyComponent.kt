/*
 * Contract for fetching an ending survey, holding answers by question id, and sending them
 * together as one Completable.
 */
package com.zennotor.vcc.android.components.survey.ending

import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import io.reactivex.Completable
import io.reactivex.Single
import app.survey.QuestionAnswer

interface EndingSurveyComponent {
    fun isSurveyEnabled(): Boolean
    fun fetchSurvey(): Single<SurveyDescriptionDTO>
    fun hasAnswers(): Boolean
    fun setAnswer(questionId: Long, answer: QuestionAnswer?)
    fun getAnswer(questionId: Long): QuestionAnswer?
    fun sendSurvey(): Completable
}
