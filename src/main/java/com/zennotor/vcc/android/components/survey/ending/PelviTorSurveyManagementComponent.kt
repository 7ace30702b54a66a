/*
 * Keeps the latest ending survey description in memory and fetches it again whenever an
 * interaction is initialized or changes type. initialize subscribes to both event streams, and
 * each event calls loadSurvey. loadSurvey fetches on the io scheduler and stores the result on the
 * main thread; a failure is only logged and keeps the previous survey. Answers, sending and
 * enablement pass straight to the wrapped EndingSurveyComponent. dispose drops the cached survey
 * and all subscriptions.
 */
package com.zennotor.vcc.android.components.survey.ending

import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import injection.config.AppScope
import interaction.permission.InteractionTypeChangedEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.survey.QuestionAnswer
import timber.log.Timber

@AppScope
class PelviTorSurveyManagementComponent(private val interactionInitializedEvents: Observable<InteractionInitializedEvent>,
                                        private val interactionTypeChangedEvents: Observable<InteractionTypeChangedEvent>,
                                        private val endingComponent: EndingSurveyComponent) : SurveyEnding {

    /**
     * Null until the first fetch succeeds and again after dispose; getSurveyDescription returns it
     * unchanged.
     */
    private var survey: SurveyDescriptionDTO? = null
    /**
     * dispose calls clear rather than dispose on this container, so initialize can subscribe again
     * afterwards.
     */
    private val disposables = CompositeDisposable()


    private fun loadSurvey() {
        val survey: Single<SurveyDescriptionDTO> = fetchSurvey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Each call adds another subscription that stays here until dispose. When fetches overlap,
        // the one that completes last sets survey.
        disposables.add(survey.subscribe(
            {
                Timber.d("Survey fetched: $it")
                this.survey = it
            }, { Timber.e(it, "Getting the survey failed") }))
    }

    private fun subscribeEvents() {
        disposables.add(interactionInitializedEvents.observeOn(Schedulers.io()).subscribeObservable {
            val type = it.interactionInitializedDTO.connectionType
            Timber.d("Interaction $type initialized, try to fetch the survey")
            loadSurvey()
        })

        disposables.add(interactionTypeChangedEvents.observeOn(Schedulers.io()).subscribeObservable {
            val type = it.changeEvent.type
            Timber.d("Interaction type changed to $type, try to fetch a new survey")
            loadSurvey()
        })
    }

    override fun hasAnswers() = endingComponent.hasAnswers()

    override fun getAnswer(questionId: Long) = endingComponent.getAnswer(questionId)

    override fun getSurveyDescription() = survey

    override fun fetchSurvey(): Single<SurveyDescriptionDTO> = endingComponent.fetchSurvey()

    override fun sendSurvey(): Completable = endingComponent.sendSurvey()
    override fun setAnswer(questionId: Long, answer: QuestionAnswer?) = endingComponent.setAnswer(questionId, answer)
    override fun isSurveyEnabled() = endingComponent.isSurveyEnabled()


    override fun dispose() {
        survey = null
        disposables.clear()
    }

    override fun initialize() {
        subscribeEvents()
    }
}
