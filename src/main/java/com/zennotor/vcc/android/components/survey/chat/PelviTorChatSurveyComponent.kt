/*
 * Keeps survey state for the chat in memory: answers per survey, the order in which questions were
 * visited, and the registered view listeners. Survey ids from the display-event stream are fetched
 * from the survey service and handed to listeners as showSurvey on the main thread. fetchSurvey
 * downloads a customer survey at most once per instance and inserts it into the chat list as a
 * message. getQuestions2 later reads that message back, and completeSurvey uses it to map the
 * stored answers into the post request. Service callbacks are wrapped in Rx Single/Completable so
 * that results and errors end up as listener notifications.
 */
package com.zennotor.vcc.android.components.survey.chat

import injection.config.AppScope
import app.survey.QuestionAnswer
import app.survey.SurveyMapper
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.fragments.chat.SurveyChatMessage
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.rest.CancelSurveyByIdRequest
import com.zennotor.vcc.android.rest.GetSurveyByIdRequest
import com.zennotor.vcc.android.rest.GetSurveyByIdResponse
import com.zennotor.vcc.android.rest.GetSurveyForCustomerRequest
import com.zennotor.vcc.android.rest.GetSurveyForCustomerResponse
import com.zennotor.vcc.android.rest.PostSurveyByIdRequest
import com.zennotor.vcc.android.rest.PostSurveyByIdResponse
import com.zennotor.vcc.android.rest.PostSurveyResult
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService
import com.zennotor.vcc.shared.interaction.TimeProvider
import events2.DisplaySurveyEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import survey.SurveyViewCallbacks
import timber.log.Timber

@AppScope
open class PelviTorChatSurveyComponent constructor(
    displaySurveyEventStream: Observable<DisplaySurveyEvent>,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val surveyOperationService: ISurveyOperationService,
    private val chatMessagesList: ChatMessageList,
    private val timeProvider: TimeProvider,
    private val sessionProvider: SessionFlowController
) : ChatSurveyComponent {
    private var surveyDownloaded: Boolean = false
    private val surveyListeners = mutableListOf<SurveyViewCallbacks>()

    /**
     * Outer key is the survey id and inner key is the question id. Entries are removed only by
     * saveAnswer(null) or by a successful completeSurvey.
     */
    private val answersBySurvey = HashMap<String, HashMap<Long, QuestionAnswer>>()
    /**
     * Insertion-ordered sets, so the last element is the first-visited position of the latest new
     * question id.
     */
    private val answeredQuestions = HashMap<String, MutableSet<Long>>()

    override fun getAnswer(surveyId: String, questionId: Long): QuestionAnswer? {
        val answer = answersBySurvey[surveyId]?.get(questionId)
        Timber.d("loadAnswer: questionId: $questionId, is not null: ${answer != null}")
        return answer
    }

    override fun saveAnswer(surveyId: String, questionId: Long, answer: QuestionAnswer?) {
        Timber.d("saveAnswer: questionId: $questionId, is not null: ${answer != null}")
        // A survey map is created even when the answer is null, so clearing an answer for an
        // unknown survey leaves an empty map behind.
        val answersForSurvey = answersBySurvey.getOrPut(surveyId){ HashMap() }

        if (answer != null){
            answersForSurvey[questionId] = answer
        } else {
            answersForSurvey.remove(questionId)
        }
    }

    override fun fetchSurvey(): Single<GetSurveyForCustomerResponse> {
        // The body runs on every subscription, so the eligibility check is made at subscribe time
        // rather than at call time.
        return Single.create<GetSurveyForCustomerResponse> { emitter ->
            if (sessionProvider.getSessionMode() is SessionFlowController.SessionMode.CcSessionMode
                && !surveyDownloaded && clientApplicationConfigurationProvider.isSurveyEnabled) {

                // The flag is set before the request completes, so a failed download is not
                // attempted again on later subscriptions and those receive the empty response.
                surveyDownloaded = true
                surveyOperationService.getSurveyForCustomer(GetSurveyForCustomerRequest(),
                                                            {
                                                                Timber.d("downloadHistoricalSurvey: Success $it")
                                                                addHistoricalSurveyToChat(it)
                                                                emitter.onSuccess(it)
                                                            },
                                                            { error: Exception ->
                                                                emitter.onError(error)
                                                            })
            }
            else {
                Timber.d(
                    "downloadHistoricalSurvey: historical survey not available for this interaction: " +
                    "is CC: ${sessionProvider.getSessionMode() is SessionFlowController.SessionMode.CcSessionMode}, " +
                    "survey was already downloaded: ${surveyDownloaded}, " +
                    "isSurveyEnabled: ${clientApplicationConfigurationProvider.isSurveyEnabled}"
                )
                // Ineligible calls still succeed, with an empty response, so subscribers need not
                // tell "no survey" apart from an error.
                emitter.onSuccess(GetSurveyForCustomerResponse())
            }
        }
    }

    /**
     * Returns -1 when nothing was recorded. After setting 3, 5, then 3 again, the result is 5,
     * because re-adding 3 does not move it.
     */
    override fun getCurrentQuestionId(surveyId: String): Long =
        answeredQuestions[surveyId]?.lastOrNull() ?: -1

    override fun setCurrentQuestionId(surveyId: String, questionId: Long) {
        answeredQuestions.getOrPut(surveyId){LinkedHashSet()}.add(questionId)
    }

    init {
        // A null survey id is mapped to "" and then filtered out, so events without an id never
        // trigger a request.
        displaySurveyEventStream
            .observeOn(Schedulers.io())
            .map { it.displaySurveyRequest.surveyId ?: "" }
            .filter { it.isNotEmpty() }
            .flatMapSingle { requestSurvey(it) }
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults(
                onError = { e: Throwable ->
                    Timber.w(e, "Get current survey call error: ${e.message}.")
                },
                onNext = { response: GetSurveyByIdResponse ->
                    Timber.d("Get current survey call response:%s", response)
                    notifyListenersSurveyLoaded(response)
                })
    }

    override fun getQuestions2(id: String): Array<QuestionDescriptionDTO> {
        // Looks up the chat message that addHistoricalSurveyToChat inserted for this survey id and
        // returns its questions, or an empty array when the message carries none.
        return chatMessagesList
            .firstOrNull { it is SurveyChatMessage && it.survey?.surveyId == id }
            .let { (it as SurveyChatMessage).survey?.questions }?: emptyArray<QuestionDescriptionDTO>()
    }

    override fun completeSurvey(id: String) {
        val questions = getQuestions2(id)

        val postSurveyRequest = PostSurveyByIdRequest().apply {
            // Inside apply, this name resolves to the request's own property, not the class map of
            // the same name. It is null when no answers were saved for the survey.
            answeredQuestions = answersBySurvey[id]?.map { (questionId, answer) ->
                val question = questions.first { it.id == questionId }
                SurveyMapper.toDto(question, answer)
            }?.toTypedArray()
            surveyId = id
        }

        Single.create { emitter: SingleEmitter<PostSurveyByIdResponse> ->
            surveyOperationService.postSurveyById(postSurveyRequest, { emitter.onSuccess(it) }, { emitter.onError(it) })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("sendSurvey.surveyOperationService.postSurvey.call")
                // Answers are dropped only after the service responds successfully. A failed post
                // keeps them, so a later completeSurvey can resend them.
                answersBySurvey.remove(id)
                // Listeners get true only when the server result is Success. Any other result, or
                // an error, reports false.
                notifyListenersSurveySent(it.result == PostSurveyResult.Success)
            }, { e: Throwable ->
                notifyListenersSurveySent(false)

                Timber.e(e, "sendSurvey.surveyOperationService.postSurvey error")
            })
    }

    override fun setListener(listener: SurveyViewCallbacks) {
        surveyListeners.add(listener)
    }

    override fun cancelSurvey(id: String) {
        val cancelSurveyRequest = CancelSurveyByIdRequest().apply { surveyId = id }

        Completable.create { emitter ->
            surveyOperationService.cancelSurveyById(
                cancelSurveyRequest,
                { emitter.onComplete() },
                { error: Exception -> emitter.onError(error) }
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeCompletable(
                onError = {
                    Timber.w("sendSurvey.surveyOperationService.cancelSurvey.errored, exc: $it")
                },
                onComplete = { Timber.d("sendSurvey.surveyOperationService.cancelSurvey.call") }
            )
        // Listeners are told to hide the survey right away, without waiting for the cancel
        // request's outcome.
        notifyListenersReset()
    }

    override fun clearState() {
        notifyListenersReset()
    }

    private fun requestSurvey(surveyId: String): Single<GetSurveyByIdResponse> {
        // Adapts the callback-style service call to a Single so it can be used inside
        // flatMapSingle in the init pipeline.
        return Single.create { signalConsumer ->
            val getSurveyByIdRequest = GetSurveyByIdRequest().apply {
                this.surveyId = surveyId
            }

            Timber.d("Get current survey call dto: $getSurveyByIdRequest")

            surveyOperationService.getSurveyById(
                getSurveyByIdRequest,
                { response -> signalConsumer.onSuccess(response) },
                { error: Exception -> signalConsumer.onError(error) })
        }
    }

    private fun addHistoricalSurveyToChat(historicalSurvey: GetSurveyForCustomerResponse) {
        // A response with no questions adds nothing to the chat, so getQuestions2 will find no
        // message for it.
        if (historicalSurvey.questions == null || historicalSurvey.questions.size == 0)
            return

        // The download is rewrapped in the GetSurveyByIdResponse shape that
        // SurveyChatMessage.survey holds. This lets getQuestions2 match the message by surveyId.
        val surveyResponse = GetSurveyByIdResponse().apply {
            questions = historicalSurvey.questions
            surveyId = historicalSurvey.surveyId
        }

        val surveyMessage = SurveyChatMessage("", "", timeProvider.currentDate, true, ChatMessageSource.ChatSurvey).apply {
            survey = surveyResponse
        }

        println("msg: $surveyMessage")

        chatMessagesList.addMessage(surveyMessage)
    }

    private fun notifyListenersReset() {
        surveyListeners.forEach { it.hideSurvey() }
    }

    private fun notifyListenersSurveyLoaded(survey: GetSurveyByIdResponse) {
        surveyListeners.forEach { it.showSurvey(survey) }
    }

    /**
     * Open so that subclasses can change how the acceptance result reaches listeners.
     */
    protected open fun notifyListenersSurveySent(accepted: Boolean) {
        for (surveyListener in surveyListeners) {
            surveyListener.onAcceptanceChanged(accepted)
        }
    }
}
