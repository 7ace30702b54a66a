/*
 * Use case that validates a shop. It forwards the ValidateShopRequestData to the payment
 * repository and emits the repository's Result unchanged: ShopInfoData on success or an Outcome on
 * failure.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.ShopInfoData
import com.calnono.pl.valsarex.domain.data.ValidateShopRequestData
import valsarex.repository.ValsarexPaymentRepository
import app.agreement.Outcome
import app.core.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateShopUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexPaymentRepository: ValsarexPaymentRepository
) : FlowUseCase<ValidateShopRequestData, Result<ShopInfoData, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: ValidateShopRequestData): Flow<Result<ShopInfoData, Outcome>> =
        flow {
            // The repository is called inside the flow builder, so validation runs on each
            // collection rather than when prepareFlow is invoked.
            emit(valsarexPaymentRepository.validateShop(input))
        }

}
