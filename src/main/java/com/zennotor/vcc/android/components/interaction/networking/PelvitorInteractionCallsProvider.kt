/*
 * Adapts InteractionNetworking to InteractionCalls. Existing-info lookups pass straight through.
 * Creation resubscribes to the network call after errors. Termination adds logging, runs on the io
 * scheduler and is reduced to a Completable.
 */
package com.zennotor.vcc.android.components.interaction.networking

import injection.config.AppScope
import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO
import com.zennotor.vcc.android.rest.InteractionClosingReason
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class PelvitorInteractionCallsProvider(private val interactionNetworking: InteractionNetworking) : InteractionCalls {

    override fun getExistingInteractionInfo(): Single<ExistingInteractionInfoDTO> {
        return interactionNetworking.getExistingInteractionInfo()
    }

    override fun terminateInteraction(closingReason: InteractionClosingReason): Completable {
        // ignoreElement drops the Boolean, so only an error from the network call makes this
        // Completable fail.
        return callTerminate(closingReason).ignoreElement()
    }

    override fun createInteraction(networkDiagnosticResults: NetworkDiagnosticResults, interactionType: InteractionType, initialMessage: String?): Single<InteractionSummaryDTO> {
        return Single.create { e ->
            if (e.isDisposed) return@create
            // retry(2) allows up to three attempts in total. For example, two errors followed by a
            // success deliver onSuccess, while three errors deliver the third error.
            interactionNetworking.createInteraction(networkDiagnosticResults, interactionType, initialMessage).retry(2).subscribe(e::onSuccess, e::onError)
        }
    }

    /**
     * subscribeOn moves the request onto io threads whatever thread subscribes, and the log hooks
     * fire before terminateInteraction converts the result.
     */
    private fun callTerminate(reason: InteractionClosingReason): Single<Boolean> {
        Timber.d("callTerminate, reason: $reason")

        return interactionNetworking.terminateInteraction(reason)
                .doOnSuccess {
                    Timber.d("callTerminate: Terminate interaction service call with reason: $reason successful")
                }
                .doOnError {
                    Timber.e(it, "callTerminate: error disconnecting from server")
                }
                .subscribeOn(Schedulers.io())
    }
}
