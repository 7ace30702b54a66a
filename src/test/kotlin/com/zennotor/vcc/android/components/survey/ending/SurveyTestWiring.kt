/*
 * Shared fixtures for the ending-survey tests: Survey implements SurveyEnding in memory, and
 * question builds a question DTO. The presenters write and read answers through Survey, and the
 * tests then inspect its answers map and its sent counter.
 */
package com.zennotor.vcc.android.components.survey.ending

import app.survey.QuestionAnswer
import com.zennotor.vcc.android.rest.AnswerDescriptionDTO
import com.zennotor.vcc.android.rest.AnswerOrientation
import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import io.reactivex.Completable
import io.reactivex.Single

/** The ending survey the presenters drive: answers kept in memory, [sent] counts the surveys sent. */
class Survey(private val description: SurveyDescriptionDTO) : SurveyEnding {
    /**
     * Keyed by question id, so a question holds at most one answer and a later setAnswer replaces
     * the earlier one.
     */
    val answers = mutableMapOf<Long, QuestionAnswer>()
    var sent = 0
    override fun initialize() {}
    override fun dispose() {}
    override fun getSurveyDescription() = description
    override fun isSurveyEnabled() = true
    override fun fetchSurvey(): Single<SurveyDescriptionDTO> = Single.just(description)
    override fun hasAnswers() = answers.isNotEmpty()
    override fun setAnswer(questionId: Long, answer: QuestionAnswer?) {
        // Null removes the entry, so hasAnswers turns false again once every answer has been
        // cleared.
        if (answer == null) answers.remove(questionId) else answers[questionId] = answer
    }
    override fun getAnswer(questionId: Long) = answers[questionId]
    /**
     * fromAction is lazy: sent grows only when the returned Completable is subscribed, not when
     * sendSurvey is called.
     */
    override fun sendSurvey(): Completable = Completable.fromAction { sent++ }
}

fun question(id: Long, type: AnswerType = AnswerType.SingleChoice) = QuestionDescriptionDTO().apply {
    setId(id)
    answerType = type
    answerOrientation = AnswerOrientation.Vertical
    content = "question $id"
    // Each question gets one option whose id is ten times the question id, for example 20 for
    // question 2.
    answers = arrayOf(AnswerDescriptionDTO().apply { setId(id * 10); content = "answer" })
}
