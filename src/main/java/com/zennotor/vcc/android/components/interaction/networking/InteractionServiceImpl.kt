/*
 * Wraps the callback-based interaction services as RxJava Singles. Each public method hands one
 * remote call to Single.create, and the private send method starts that call only while the
 * subscriber is still attached, then passes the success or error callback to the emitter. Before
 * creating an interaction it builds a request from the diagnostics, the client system info, the
 * shared interaction object's screen-share flag and the session's engagement model, and it clears
 * that flag once the Single ends.
 */
package com.zennotor.vcc.android.components.interaction.networking

import injection.config.AppScope
import com.zennotor.vcc.android.rest.CloseInteractionRequest
import com.zennotor.vcc.android.rest.CreateInteractionRequest
import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO
import com.zennotor.vcc.android.rest.InteractionClosingReason
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService
import com.zennotor.vcc.shared.communication.service.IInteractionService
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
internal class InteractionServiceImpl(
    private val interactionService: IInteractionService,
    private val interactionOperationsService: IInteractionOperationsService,
    private val clientSystemInfoProvider: IClientSystemInfoProvider,
    private val interactionObject: IInteractionObject,
    private val sessionObject: ISessionObject
) : InteractionNetworking {

    override fun getExistingInteractionInfo(): Single<ExistingInteractionInfoDTO> {
        // Nothing is sent until subscription, and each subscription makes its own remote call.
        return Single.create { emitter -> sendGetExistingInteraction(emitter) }
    }

    override fun terminateInteraction(reason: InteractionClosingReason): Single<Boolean> {
        // The request is built when terminateInteraction is called, so every subscription to the
        // returned Single sends this same object.
        val closeInteractionRequest = CloseInteractionRequest()
        closeInteractionRequest.reason = reason
        return Single.create { emitter -> sendCloseInteraction(closeInteractionRequest, emitter) }

    }

    /**
     * The request, including the screen-share flag, is captured when this method is called, not
     * when the Single is subscribed.
     */
    override fun createInteraction(networkDiagnosticResults: NetworkDiagnosticResults, interactionType: InteractionType, initialMessage: String?): Single<InteractionSummaryDTO> {
        val createInteractionRequest = buildCreateInteractionRequest(
            networkDiagnosticResults,
            interactionType,
            initialMessage
        )
        // doFinally runs after success, error or disposal, so the screen-share flag is cleared
        // once per subscription whatever the outcome. subscribeOn moves the send onto the io
        // scheduler, which neither of the other two methods does.
        return Single.create<InteractionSummaryDTO> { emitter ->
            sendCreateInteraction(
                createInteractionRequest,
                emitter
            )
        }
            .doFinally(
                { resetScreenShareInvitation() })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Copies each field from its source. interactionType is nullable here even though
     * createInteraction always passes a value.
     */
    private fun buildCreateInteractionRequest(
        networkDiagnosticResults: NetworkDiagnosticResults,
        interactionType: InteractionType?,
        initialMessage: String?
    ): CreateInteractionRequest {
        val request = CreateInteractionRequest()
        request.isRawTcpConnectionAvailable = networkDiagnosticResults.isRawTCPConnectionAvailable
        request.clientNetworkSpeedTestResultKbps = networkDiagnosticResults.getKiloBytesPerSec()
        request.clientSystemInfo = clientSystemInfoProvider.clientSystemInfo
        request.clientMediaEngine = networkDiagnosticResults.clientMediaEngine
        // A null type leaves mediumType null; otherwise toMediumType maps it, e.g. value 2 gives
        // "V".
        request.mediumType = if (interactionType == null) null else toMediumType(interactionType)
        request.isFromScreenShareInvitation = interactionObject.isFromScreenShareInvitation()
        val rmEngagementModelDTO = sessionObject.getRmEngagementModelDTO()
        // A missing engagement model DTO counts as disabled.
        val isRMEngagementModelEnabled =
            rmEngagementModelDTO?.isRMEngagementModelEnabled ?: false

    request.isNewEngagementModelEnabled = isRMEngagementModelEnabled
        request.initialMessage = initialMessage
        Timber.d("create interaction request DTO:%s", request)
        return request
    }

    private fun sendCreateInteraction(
        createInteractionRequest: CreateInteractionRequest,
        emitter: SingleEmitter<InteractionSummaryDTO>
    ) {
        // Skips the remote call once the subscriber has disposed, since nothing could receive the
        // result.
        if (emitter.isDisposed) {
            return
        }
        // Logs the flag as it is now; the request already holds the value read in
        // buildCreateInteractionRequest.
        Timber.d("createInteraction isFromScreenShareInvitation use value=${interactionObject.isFromScreenShareInvitation()}")
        interactionService.createInteraction(createInteractionRequest,
            { dto -> onInteractionCreated(emitter, dto) },
            { t -> onCreateInteractionError(emitter, t) }
        )
    }

    private fun onInteractionCreated(
        emitter: SingleEmitter<InteractionSummaryDTO>,
        dto: InteractionSummaryDTO
    ) {
        Timber.d("create interaction result DTO:%s", dto)
        emitter.onSuccess(dto)
    }

    private fun onCreateInteractionError(
        emitter: SingleEmitter<InteractionSummaryDTO>,
        exception: Exception
    ) {
        // Errors reach the subscriber only through onError; nothing is retried here.
        emitter.onError(exception)
    }

    /**
     * Runs from doFinally, so a later createInteraction sends false unless the flag is set again
     * before it is called.
     */
    private fun resetScreenShareInvitation() {
        interactionObject.setFromScreenShareInvitation(false)
        Timber.d("createInteraction isFromScreenShareInvitation clear value=${interactionObject.isFromScreenShareInvitation()}")
    }

    private fun sendCloseInteraction(
        closeInteractionRequest: CloseInteractionRequest,
        emitter: SingleEmitter<Boolean>
    ) {
        if (emitter.isDisposed) {
            return
        }
        interactionOperationsService.terminate(
            closeInteractionRequest,
            { onInteractionClosed(emitter) },
            { t -> onCloseInteractionError(emitter, t) }
        )
    }

    private fun onInteractionClosed(emitter: SingleEmitter<Boolean>) {
        // The Single only ever succeeds with true; a failure arrives through onError, never as
        // false.
        emitter.onSuccess(true)
    }

    private fun onCloseInteractionError(emitter: SingleEmitter<Boolean>, exception: Exception) {
        emitter.onError(exception)
    }

    /**
     * Maps the type's numeric value: 0 gives "C", 1 gives "A", 2 gives "V", and any other value
     * gives an empty string, so the result is never null.
     */
    private fun toMediumType(interactionType: InteractionType): String {
        val value = interactionType.value
        return if (value == 0) {
            "C"
        } else if (value == 1) {
            "A"
        } else if (value == 2) {
            "V"
        } else {
            ""
        }
    }

    /**
     * Same pattern as the other send methods: stop if the subscriber has disposed, otherwise
     * forward the callback result or exception to the emitter.
     */
    private fun sendGetExistingInteraction(emitter: SingleEmitter<ExistingInteractionInfoDTO>) {
        if (emitter.isDisposed) {
            return
        }
        interactionService.getExistingInteraction(
            { existingInteractionInfoDTO ->
                onExistingInteractionReceived(emitter, existingInteractionInfoDTO)
            },
            { t ->
                onGetExistingInteractionError(emitter, t)
            }
        )
    }

    private fun onExistingInteractionReceived(
        emitter: SingleEmitter<ExistingInteractionInfoDTO>,
        dto: ExistingInteractionInfoDTO
    ) {
        emitter.onSuccess(dto)
    }

    private fun onGetExistingInteractionError(
        emitter: SingleEmitter<ExistingInteractionInfoDTO>,
        exception: Exception
    ) {
        emitter.onError(exception)
    }
}
