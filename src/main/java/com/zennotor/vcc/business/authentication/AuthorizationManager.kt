/*
 * Relays authorization-related event streams to registered AuthorizationListener objects, and
 * sends authorization submissions and cancellations to IClientOperationService. The constructor
 * subscribes to four streams, and each handler walks the shared listeners collection. Listeners
 * added through addOnAuthorizationStepListener therefore receive only events that arrive after
 * they register. Hold events become a boolean flag: an on-hold event gives true and an initialized
 * interaction gives false. Outgoing service calls are subscribed on the io scheduler so they run
 * off the main thread.
 */
package com.zennotor.vcc.business.authentication

import app.authorization.AuthorizationEvent
import app.authorization.AuthorizationSummaryEvent
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.AuthorizationType
import com.zennotor.vcc.android.rest.AuthorizeOperationRequest
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.events.AuthorizationEventsProvider
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import injection.config.AppScope
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import util.InteractionOnHoldEvent
import java.util.LinkedList

@AppScope
class AuthorizationManager constructor(
    private val clientOperationService: IClientOperationService,
    authorizationEventsProvider: AuthorizationEventsProvider,
    interactionHoldEventsProvider: InteractionHoldEventsProvider
) {

    /**
     * Kept in insertion order and notified in that order. add does not check for duplicates, so a
     * listener added twice is notified twice, and each remove call drops only its first
     * occurrence.
     */
    val listeners: MutableCollection<AuthorizationListener> = LinkedList()

    init {
        Timber.d("init")

        // Every stream is observed on the Android main thread, so all four handlers iterate
        // listeners on that thread.
        authorizationEventsProvider
            .authorizationEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAuthorizationEvent)

        authorizationEventsProvider
            .authorizationSummaryEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAuthorizationSummaryEvent)

        interactionHoldEventsProvider
            .interactionOnHoldEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInteractionHoldEvent(it) }

        interactionHoldEventsProvider
            .interactionInitializedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInteractionInitializedEvent(it) }
    }

    private fun onAuthorizationEvent(event: AuthorizationEvent) {
        Timber.d("onAuthorizationEvent, event: $event")

        for (listener in listeners) {
            // The authorization type selects one listener callback. For example, TermsAECB calls
            // onAuthorizationTermsAecb on each listener, while any type not listed notifies no
            // one.
            when (event.data.authType) {
                AuthorizationType.Default -> listener.onAuthorizationSms()
                AuthorizationType.TermsApplication -> listener.onAuthorizationTermsApplication()
                AuthorizationType.TermsAECB -> listener.onAuthorizationTermsAecb()
                else -> {}
            }
        }
    }

    private fun onAuthorizationSummaryEvent(event: AuthorizationSummaryEvent) {
        Timber.d("onAuthorizationSummaryEvent, event: $event")

        // Positive reports success. Negative and Error share one branch but pass the status
        // through, so a listener can tell them apart. Any other status is ignored.
        when (event.data.status) {
            IntegrationRequestStatus.Positive -> {
                for (listener in listeners) {
                    listener.onAuthorizationSuccess()
                }
            }
            IntegrationRequestStatus.Negative, IntegrationRequestStatus.Error -> {
                for (listener in listeners) {
                    listener.onAuthorizationError(event.data.status)
                }
            }
            else -> {}
        }
    }

    private fun onInteractionHoldEvent(event: InteractionOnHoldEvent) {
        Timber.d("onInteractionHoldEvent, event: $event")

        for (listener in listeners) {
            listener.onAuthorizationHoldEvent(true)
        }
    }

    private fun onInteractionInitializedEvent(event: InteractionInitializedEvent) {
        Timber.d("onInteractionInitializedEvent, event: $event")

        for (listener in listeners) {
            listener.onAuthorizationHoldEvent(false)
        }
    }

    fun removeOnAuthorizationStepListener(listener: AuthorizationListener) {
        Timber.d("removeOnAuthorizationStepListener, listener: $listener, listeners: $listeners")
        listeners.remove(listener)
    }

    fun submitCurrentAuthorizationStep(vararg args: String) {
        Timber.d("submitCurrentAuthorizationStep, args: $args")
        val request = AuthorizeOperationRequest()
        // Only the first argument is used as the code value. Calling with no arguments throws an
        // index exception before any request is sent.
        request.codeValue = args[0]
        // Bridges the callback-style authorize call into a Completable: the first callback
        // completes it and the second forwards the exception as an error.
        Completable.create { emitter ->
            clientOperationService.authorize(
                request,
                {
                    emitter.onComplete()
                },
                { exception ->
                    emitter.onError(exception)
                }
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeCompletable({
                // This callback reports a generic Error status to every listener, through the same
                // onAuthorizationError path that a Negative or Error summary uses.
                for (listener in listeners) {
                    listener.onAuthorizationError(IntegrationRequestStatus.Error)
                }
            }, {
                Timber.d("Authorization request sent")
            })
    }

    fun addOnAuthorizationStepListener(listener: AuthorizationListener) {
        Timber.d("addOnAuthorizationStepListener, listener: $listener, listeners: $listeners")
        listeners.add(listener)
    }

    fun cancelAuthorization() {
        Timber.d("cancelAuthorization")
        // fromCallable completes as soon as cancelAuthorization returns, not when its callback
        // fires. The callback only logs, and listeners get no notification from this method.
        Completable
            .fromCallable {
                clientOperationService.cancelAuthorization {
                    Timber.d("Authorization cancelled")
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeCompletableWithDefaults()
    }
}
