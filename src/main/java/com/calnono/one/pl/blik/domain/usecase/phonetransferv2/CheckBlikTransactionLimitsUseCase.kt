/*
 * Checks a transfer amount against the daily limit left, as a flow use case that takes a
 * BigDecimal. When the flow is collected, prepareFlow reads the state from
 * BlikRepository.getAliasRenameState and emits one result: success Unit, LimitExceeded, or the
 * repository's own error inside a new Failure.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import app.core.result.failure
import app.core.result.successUnit
import blik.domain.BlikLimitError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal

class CheckBlikTransactionLimitsUseCase(
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BigDecimal, Result2<Unit, BlikLimitError>>(dispatcherProvider) {

    override fun prepareFlow(input: BigDecimal): Flow<Result2<Unit, BlikLimitError>> = flow {
        emit(when (val limits = phoneTransferRepository.getAliasRenameState()) {
            is Result2.Success -> {
                // an amount above the remaining limit is rejected
                if (input > limits.data.dailyLimitRemaining) {
                    // The test is strict and goes through compareTo, so scale is ignored: with 100
                    // remaining, 100.00 passes and 100.01 fails.
                    failure(BlikLimitError.LimitExceeded)
                } else successUnit()
            }
            is Result2.Failure -> Result2.Failure(limits.error)
        })
    }
}
