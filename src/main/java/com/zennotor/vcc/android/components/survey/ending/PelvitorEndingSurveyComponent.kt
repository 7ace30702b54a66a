/*
 * Fetches the customer's current survey for this interaction's entry type and party from the
 * survey service. Answers are kept in memory until sendSurvey posts them. The callback-based
 * service calls are wrapped in a Single and a Completable. The fetched description is kept in
 * survey because sendSurvey needs its id and question list, so a successful fetch must come before
 * sendSurvey.
 */
package com.zennotor.vcc.android.components.survey.ending

import com.zennotor.vcc.android.rest.CompletedSurveyDTO
import com.zennotor.vcc.android.rest.GetCurrentSurveyRequestDTO
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import app.config4.InteractionConfig
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.survey.QuestionAnswer
import app.survey.SurveyMapper

open class PelvitorEndingSurveyComponent(
    private val surveyOperationService: ISurveyOperationService,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val interactionConfig: InteractionConfig,
    private val interactionObject: IInteractionObject
) : EndingSurveyComponent {

    private lateinit var survey: SurveyDescriptionDTO
    /**
     * Keyed by question id; a repeated setAnswer for the same id replaces the earlier answer, and
     * a null answer removes the entry.
     */
    private val answers = HashMap<Long, QuestionAnswer>()

    override fun fetchSurvey(): Single<SurveyDescriptionDTO> {
        val getCurrentSurveyRequestDTO = GetCurrentSurveyRequestDTO().apply {
            targetRole = PartyRole.Customer
            thematicGroupName = interactionConfig.entryType
            partyId = interactionObject.partyId
        }

        return Single.create<SurveyDescriptionDTO> { emitter ->
            surveyOperationService.getCurrentSurvey(
                getCurrentSurveyRequestDTO,
                { surveyDescription ->
                    // a missing survey is not emitted
                    if (surveyDescription != null) {
                        survey = surveyDescription
                        emitter.onSuccess(surveyDescription)
                    }
                },
                { emitter.onError(it) }
            )
        }.doOnSuccess { survey = it }
    }

    /**
     * Enabled here means at least one answer is held, which is the same test as hasAnswers.
     */
    override fun isSurveyEnabled() = answers.isNotEmpty()

    override fun setAnswer(questionId: Long, answer: QuestionAnswer?) {
        if (answer != null) {
            answers[questionId] = answer
        } else {
            answers.remove(questionId)
        }
    }

    override fun getAnswer(questionId: Long): QuestionAnswer? = answers[questionId]
    override fun hasAnswers() = answers.isNotEmpty()

    override fun sendSurvey(): Completable {
        val completedSurveyDTO = CompletedSurveyDTO().apply {
            answeredQuestions = buildAnsweredQuestions()
            surveyId = survey.id
            partyId = interactionObject.partyId
        }

        return Completable.create { emitter ->
            surveyOperationService.postSurvey(
                completedSurveyDTO,
                { emitter.onComplete() },
                { emitter.onError(it) }
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Each answer is matched to the survey question with the same non-null id and mapped to a DTO.
     * For answers to questions 3 and 7, those two questions are looked up and mapped with their
     * answers. first throws if an answer's id is not in the survey.
     */
    private fun buildAnsweredQuestions() = answers.map { (questionId, questionAnswer) ->
        SurveyMapper.toDto(survey.questions.first { it.id != null && it.id == questionId }, questionAnswer)
    }.toTypedArray()
}
