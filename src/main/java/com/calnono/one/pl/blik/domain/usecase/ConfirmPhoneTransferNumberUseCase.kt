/*
 * Looks up a phone-transfer recipient for a typed phone number and emits one result. The number
 * goes through PhoneNumberNormalizer and is then sent to fetchNumber for regular customers or to
 * fetchNumberDetails for SME customers. resolve, delegated to customerContextHandler, decides
 * which of the two lambdas runs. Only these two contexts appear in the map.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikConfirmState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class ConfirmPhoneTransferNumberUseCase(
    private val blikRepository: BlikApiService,
    private val normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
    dispatcherProvider: DispatcherProvider,
    private val customerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<String, Result<BlikConfirmPhoneTransferNumberModel, BlikConfirmState>>(
    dispatcherProvider
),
    BlikCustomerContextProvider by customerContextHandler {

    override fun prepareFlow(input: String): Flow<Result<BlikConfirmPhoneTransferNumberModel, BlikConfirmState>> =
        flow {
            val result = resolve(
                mapOf(
                    BlikCustomerContextModel.REGULAR to {
                        // The input is normalized inside the lambda, so it is normalized only when
                        // this lambda runs.
                        blikRepository.fetchNumber(normalizeBlikPhoneNumberUseCase.normalize(input))
                    },
                    BlikCustomerContextModel.SME to {
                        blikRepository.fetchNumberDetails(normalizeBlikPhoneNumberUseCase.normalize(input))
                    }
                )
            )
            // The result is rebuilt with success or failure before it is emitted. A Result is
            // either Success or Failure, so these two checks emit exactly one value.
            if (result is Result.Success) {
                emit(success(result.data))
            }
            if (result is Result.Failure) {
                emit(failure(result.error))
            }
        }
}
