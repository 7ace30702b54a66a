/*
 * Relays server-driven authentication steps to registered listeners and sends the user's
 * credentials back through the client operation service. The constructor subscribes to four event
 * streams: step events update currentAuthData and prompt listeners for the matching input, summary
 * events either record the authenticated customer or report an error, and hold and initialization
 * events toggle the listeners' hold state. submitCurrentAuthenticationStep builds its request from
 * whatever currentAuthData the last step event left, so a step event is expected before
 * submission. Service calls run on the io scheduler.
 */
package com.zennotor.vcc.business.authentication

import injection.config.AppScope as b_2
import com.zennotor.util.extensions.RxExtensions.subscribeCompletableWithDefaults as subscribeCompletable
import app.authentication.AuthenticationEvent
import app.authentication.AuthenticationSummaryEvent
import util.InteractionOnHoldEvent
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.AuthenticateClientRequest
import com.zennotor.vcc.android.rest.AuthenticationCredentialType
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.android.rest.ProvideAuthenticationDataDTO
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import events.CustomerAuthenticatedEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import timber.log.Timber

@b_2
class AuthenticationManager {

    private val clientOperationService: IClientOperationService
    private val interactionEventAggregator: IInteractionEventAggregator
    private val interactionObject: IInteractionObject

    /**
     * currentAuthData is the latest step from the server; initialAuthData is the first step ever
     * received and is never cleared in this class, so after a failed summary the next submission
     * restarts from that first step.
     */
    private var currentAuthData: ProvideAuthenticationDataDTO? = null
    private var initialAuthData: ProvideAuthenticationDataDTO? = null

    /**
     * Every notification iterates this list directly; listeners are called in the order they were
     * added, and a listener added twice is notified twice.
     */
    private val listeners = LinkedList<AuthenticationListener>()

    constructor(
        clientOperationService: IClientOperationService,
        interactionEventAggregator: IInteractionEventAggregator,
        authenticationEventsProvider: AuthenticationEventsProvider,
        holdEventsProvider: InteractionHoldEventsProvider,
        interactionObject: IInteractionObject
    ) {
        this.clientOperationService = clientOperationService
        this.interactionEventAggregator = interactionEventAggregator
        this.interactionObject = interactionObject

        Timber.d("init")

        // observeOn(mainThread) makes each handler below, and so every change to the stored step
        // data, run on the Android main thread.
        authenticationEventsProvider
            .authenticationEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authenticationEvent -> onAuthenticationEvent(authenticationEvent) }

        authenticationEventsProvider
            .authenticationSummaryEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authenticationSummaryEvent -> onAuthenticationSummaryEvent(authenticationSummaryEvent) }

        holdEventsProvider
            .interactionOnHoldEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { interactionOnHoldEvent -> onInteractionHoldEvent(interactionOnHoldEvent) }

        holdEventsProvider
            .interactionInitializedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { interactionInitializedEvent -> onInteractionInitializedEvent(interactionInitializedEvent) }
    }

    fun addOnAuthenticationStepListener(listener: AuthenticationListener) {
        Timber.d("addOnAuthenticationStepListener, listener: $listener, listeners: $listeners")
        listeners.add(listener)
    }

    fun removeOnAuthenticationStepListener(listener: AuthenticationListener) {

        Timber.d("removeOnAuthenticationStepListener, listener: $listener, listeners: $listeners")
        listeners.remove(listener)
    }

    fun submitCurrentAuthenticationStep(args: Array<String>) {
        Timber.d("submitCurrentAuthenticationStep, args count: ${args.size}")

        // Step id, step and credential type are copied from currentAuthData, all null if no step
        // event has arrived. args must hold one value, or two for PasswordWithUsername (login,
        // then password), or indexing throws before anything is sent; Login maps args[0] to login,
        // while Password, SMS, Challenge or a null type map args[0] to password.
        val request = AuthenticateClientRequest()
        request.authenticationId = currentAuthData?.authenticationId
        request.step = currentAuthData?.step
        request.credentialType =
            currentAuthData?.authenticationCredentialType

        when (currentAuthData?.authenticationCredentialType) {
            AuthenticationCredentialType.Login -> request.login = args[0]
            AuthenticationCredentialType.PasswordWithUsername -> {
                request.login = args[0]
                request.password = args[1]
            }
            else -> request.password = args[0]
        }

        // fromCallable defers the service call until subscription and subscribeOn(io) moves it off
        // the caller's thread; the success callback only logs, while the error callback reports
        // IntegrationRequestStatus.Error to every listener.
        subscribeCompletable(
            Completable
                .fromCallable {
                    clientOperationService.authenticate(
                        request,
                        { Timber.d("Authentication request sent") },
                        {
                            for (listener in listeners) {
                                listener.onAuthenticationError(IntegrationRequestStatus.Error)
                            }
                        })
                }
                .subscribeOn(Schedulers.io())
        )
    }

    fun cancelAuthentication() {
        Timber.d("cancelAuthentication")

        // Runs on the io scheduler like submission; neither stored step data nor listeners are
        // touched, and the completion callback only logs.
        subscribeCompletable(
            Completable
                .fromCallable {
                    clientOperationService.cancelAuthentication {
                        Timber.d("Authentication cancelled")
                    }
                }
                .subscribeOn(Schedulers.io())
        )
    }

    /**
     * Initialization clears the hold state shown to listeners, the counterpart of
     * onInteractionHoldEvent passing true.
     */
    private fun onInteractionInitializedEvent(interactionInitializedEvent: InteractionInitializedEvent) {
        Timber.d("onInteractionInitializedEvent, event: $interactionInitializedEvent")
        for (listener in listeners) {
            listener.onAuthenticationHoldEvent(false)
        }
    }

    private fun notifyAuthenticationError(integrationRequestStatus: IntegrationRequestStatus) {
        Timber.d("notifyAuthenticationError, integrationRequestStatus: $integrationRequestStatus")
        for (listener in listeners) {
            listener.onAuthenticationError(integrationRequestStatus)
        }
    }

    private fun notifyAuthenticationSuccess() {
        Timber.d("notifyAuthenticationSuccess")
        for (listener in listeners) {
            listener.onAuthenticationSuccess()
        }
    }

    private fun onAuthenticationEvent(authenticationEvent: AuthenticationEvent) {
        Timber.d("onAuthenticationEvent, event: $authenticationEvent")
        currentAuthData = authenticationEvent.authenticationData

        if (initialAuthData == null) {
            initialAuthData = currentAuthData
        }

        // Only Password, Login, Challenge and SMS prompt listeners; any other type,
        // PasswordWithUsername included, still replaces currentAuthData but notifies nobody.
        // Password additionally passes isMasked and mask to each listener.
        when (authenticationEvent.authenticationData.authenticationCredentialType) {
            AuthenticationCredentialType.Password -> for (listener in listeners) {
                listener.onAuthenticationPassword(
                    authenticationEvent.authenticationData.isMasked,
                    authenticationEvent.authenticationData.mask
                )
            }
            AuthenticationCredentialType.Login -> for (listener in listeners) {
                listener.onAuthenticationLogin()
            }
            AuthenticationCredentialType.Challenge -> for (listener in listeners) {
                listener.onAuthenticationToken()
            }
            AuthenticationCredentialType.SMS -> for (listener in listeners) {
                listener.onAuthenticationSms()
            }
            else -> {
            }
        }
    }

    private fun onAuthenticationSummaryEvent(authenticationSummaryEvent: AuthenticationSummaryEvent) {
        Timber.d("onAuthenticationSummaryEvent, event: $authenticationSummaryEvent")
        when (authenticationSummaryEvent.summary.status) {
            // Customer information is updated and CustomerAuthenticatedEvent published before
            // listeners hear of success; the stored step data is left as it was.
            IntegrationRequestStatus.Positive -> {
                interactionObject.updateCustomerInformation(
                    true,
                    authenticationSummaryEvent.summary.fullName,
                    authenticationSummaryEvent.summary.clientEntityID
                )

                interactionEventAggregator.publish(CustomerAuthenticatedEvent())

                notifyAuthenticationSuccess()
            }
            // Listeners receive the actual status, then currentAuthData falls back to the first
            // step: with a Login step followed by a Password step, a Negative summary after the
            // password makes the next submission send the Login step's id, step and type again.
            // Any other status is ignored.
            IntegrationRequestStatus.Negative, IntegrationRequestStatus.Error -> {
                notifyAuthenticationError(authenticationSummaryEvent.summary.status)
                currentAuthData = initialAuthData
            }
            else -> {
            }
        }
    }

    private fun onInteractionHoldEvent(interactionOnHoldEvent: InteractionOnHoldEvent) {
        Timber.d("onInteractionHoldEvent, event: $interactionOnHoldEvent")
        for (listener in listeners) {
            listener.onAuthenticationHoldEvent(true)
        }
    }
}
