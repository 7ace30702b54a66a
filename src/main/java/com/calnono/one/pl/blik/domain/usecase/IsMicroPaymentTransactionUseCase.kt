/*
 * Decides whether a BLIK transaction may go through as a no-PIN micro payment and emits a Result2
 * holding either that Boolean or a BlikLimitsState failure. It fetches label options first, uses
 * them to query limits through findPendingTransactions, and then checks the returned
 * BlikLimitsModel against the transaction.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikLimitsModel
import blik2.BlikLimitsState
import app.core.result.Result2
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import com.dorrebex.android.toolkit.isNotZero
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class IsMicroPaymentTransactionUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BlikTransactionModel, Result2<Boolean, BlikLimitsState>>(dispatcherProvider) {

    companion object {
        /**
         * Exclusive upper bound on noPinTransactionCount: a count of 2 still qualifies, while 3
         * does not.
         */
        const val NO_PIN_TRANSACTION_LIMIT = 3
    }

    override fun prepareFlow(input: BlikTransactionModel): Flow<Result2<Boolean, BlikLimitsState>> {
        return flowOf {
            val labelResult = blikRepository.fetchLabelOptions()
            // A label failure skips the limits query; its error is replaced further down, so
            // callers only ever see BlikLimitsEmpty as the failure value.
            val limitsResult = when (labelResult) {
                is Success -> blikRepository.findPendingTransactions(labelResult.data)
                is Failure -> Failure(labelResult.error)
            }
            // Any failure while loading the limits is reported as BlikLimitsEmpty
            val limitsState = when (limitsResult) {
                is Success -> Success(limitsResult.data)
                is Failure -> Failure(BlikLimitsState.BlikLimitsEmpty)
            }
            when (limitsState) {
                is Success -> {
                    val blikLimitsModel: BlikLimitsModel = limitsState.data
                    // All five conditions must hold. For example, with noPinLimit 50 and a count
                    // of 2, a PURCHASES regular transaction of 50 gives true, while an amount of
                    // 60 or any non-regular input gives false.
                    Success(
                        blikLimitsModel.noPinLimit.isNotZero &&
                                blikLimitsModel.noPinTransactionCount < NO_PIN_TRANSACTION_LIMIT &&
                                input is BlikRegularTransactionModel &&
                                input.type == BlikTransactionTypeModel.PURCHASES &&
                                input.amount <= blikLimitsModel.noPinLimit
                    )
                }
                is Failure -> Failure(limitsState.error)
            }
        }
    }
}
