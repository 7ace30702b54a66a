/*
 * Reports whether the user's BLIK wallet can be used, as a flow use case with no input. When the
 * flow is collected, prepareFlow reads BlikRepository.getWalletStatus and emits one result that
 * turns the status into success or an error.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import app.core.result.failure
import app.core.result.successUnit
import blik.domain.BlikAccountStatusError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckBlikWalletStatusUseCase(
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, BlikAccountStatusError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<Unit, BlikAccountStatusError>> = flow {
        val walletStatus = phoneTransferRepository.getWalletStatus()
        emit(
            when (walletStatus) {
                is Result2.Success -> {
                    // Only ACTIVE succeeds, and every other status maps to PspAccountInactive. A
                    // failed fetch passes the repository's error on inside a new Failure whose
                    // success type is Unit.
                    if (walletStatus.data == BlikWalletStatus.ACTIVE) successUnit()
                    else failure(BlikAccountStatusError.PspAccountInactive)
                }

                is Result2.Failure -> Result2.Failure(walletStatus.error)
            }
        )
    }
}
