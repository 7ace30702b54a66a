/*
 * Decides whether mobile authorisation is required for a request and emits a single
 * Result2<Boolean, SplitPaymentError>. Untrusted requests answer true at once without touching the
 * repository. Trusted ones load the account's recent transaction and report its trustedExpired
 * flag.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.core.result.success
import app.port.TransferPort
import app.sendmoney.models.MobileAuthNeededRequestModel
import app.sendmoney.models.SplitPaymentError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsMobileAuthNeededUseCase(
    private val repository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<MobileAuthNeededRequestModel, Result2<Boolean, SplitPaymentError>>(dispatcherProvider) {

    override fun prepareFlow(input: MobileAuthNeededRequestModel): Flow<Result2<Boolean, SplitPaymentError>> = flow {
        // Example: isTrusted true with trustedExpired false emits success(false), while isTrusted
        // false emits success(true) whatever the account holds.
        if (input.isTrusted) {
            emit(
                repository.loadRecentTransaction(input.account)
                    .map {
                        it.trustedExpired
                    }
            )
        } else {
            emit(success(true))
        }
    }
}
