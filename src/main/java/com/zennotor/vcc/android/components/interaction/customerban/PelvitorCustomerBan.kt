/*
 * Keeps ban identifiers that arrive on a ban event stream and uses the stored one to ask the ban
 * service whether an interaction may be created. Each event saves its banId under
 * "PELVITOR_BAN_ID" in shared preferences, then confirms the ban to the server.
 * checkCustomerAllowed reads that same key. With no stored id it answers Absent at once; otherwise
 * the service result chooses Absent, meaning allowed, or Unset, meaning banned.
 */
package com.zennotor.vcc.android.components.interaction.customerban

import injection.config.AppScope
import app.sentinel.Absent
import app.sentinel.CustomerBanEvent
import app.sentinel.SealedBase
import app.sentinel.Unset
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.helpers.sharedpref.SharedPrefsProvider
import com.zennotor.vcc.android.rest.CanCreateInteractionRequest
import com.zennotor.vcc.android.rest.ClientBanResultDTO
import com.zennotor.vcc.android.rest.CreateSessionResult
import com.zennotor.vcc.shared.communication.service.IClientBanService
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class PelvitorCustomerBan(
        private val sharedPrefsProvider: SharedPrefsProvider,
        private val banService: IClientBanService,
        private val clientOperationService: IClientOperationService,
        customerBanEventStream: Observable<CustomerBanEvent>
) : CustomerBanChecker {

    /**
     * Subscribed in the constructor, so events are handled for this instance's lifetime. Handling
     * happens on the io scheduler, so the preference write and service call leave the emitting
     * thread. The id is saved before confirming, so it stays stored even if confirmation fails.
     */
    init {
        customerBanEventStream
                .observeOn(Schedulers.io())
                .subscribeWithDefaults { e ->
                    sharedPrefsProvider.saveString("PELVITOR_BAN_ID", e.banId)
                    confirmBan(e.banId)
                }
    }

    override fun checkCustomerAllowed(): Single<SealedBase> {
        Timber.d("checkIfCustomerAllowed")
        val banId = sharedPrefsProvider.getString("PELVITOR_BAN_ID", null)
        // A null, empty or whitespace-only id counts as no ban.
        return if (banId.isNullOrBlank()) {
            Timber.d("checkIfCustomerAllowed, banId is empty: CustomerAllowed")
            return Single.just(Absent)
        } else {
            val parameter = CanCreateInteractionRequest().apply {
                this.banIdentifier = banId
            }
            // Wraps the callback-based service so the subscriber receives exactly one success or
            // error.
            Single.create { e ->
                banService.canCreateInteraction(parameter, { result ->
                    if (e.isDisposed) return@canCreateInteraction
                    // Only Completed means allowed. Any other result is reported as banned through
                    // onSuccess(Unset), not as an error.
                    if (result.result == CreateSessionResult.Completed) {
                        Timber.d("checkIfCustomerAllowed: CustomerAllowed")
                        e.onSuccess(Absent)
                    } else {
                        Timber.d("checkIfCustomerAllowed: CustomerBanned")
                        e.onSuccess(Unset)
                    }
                }, {
                    Timber.e("checkIfCustomerAllowed: Error")
                    e.onError(it)
                })
            }
        }

    }

    /**
     * Always reports the ban as successfully executed for this id. The outcome is only logged and
     * is not retried.
     */
    private fun confirmBan(banId: String) {
        clientOperationService.confirmBanExecution(ClientBanResultDTO().apply {
            this.isSuccess = true
            this.identifier = banId
        }, {
            Timber.d("confirmBan: success")
        }, {
            Timber.e(it, "confirmBan: failed")
        })
    }

    companion object
}
