/*
 * Emits a Result telling whether a form is available, chosen by the customer context. For REGULAR
 * customers it asks BlikRepository for the wallet status, while SME and BEFORE_LOGIN contexts
 * answer without any repository call.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.blik.repository.BlikRepository
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class IsBtsLimitsFormAvailableUseCase(
    private val phoneTransferRepository: BlikRepository,
    private val blikCustomerContextHandler: BlikCustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Boolean, Unit>>(dispatcherProvider), BlikCustomerContextProvider by blikCustomerContextHandler {

    override fun prepareFlow(input: Unit): Flow<Result<Boolean, Unit>> = flow {
        when (getContext()) {
            // Only an ACTIVE wallet gives success(true); any other status, as does a failed
            // lookup, emits failure(Unit), so REGULAR never yields success(false).
            BlikCustomerContextModel.REGULAR -> phoneTransferRepository.getWalletStatus()
                .onSuccess { walletStatus ->
                    emit(if (walletStatus == BlikWalletStatus.ACTIVE) success(true) else failure(Unit))
                }.onFailure {
                    emit(failure(Unit))
                }
            // These contexts emit success(false) without calling the repository.
            BlikCustomerContextModel.SME, BlikCustomerContextModel.BEFORE_LOGIN -> success(emit(success(false)))
        }
    }
}
