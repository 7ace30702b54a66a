/*
 * Produces a one-shot flow that works out which transfer services can be used for a payment and
 * what the fee is. Availability comes first, either a fixed default when input.noExpress is set or
 * a repository check on the destination account and amount. Only when that succeeds is the fee
 * requested for the service list built from it, and the availability is emitted paired with that
 * fee. A failure at either step is emitted as a failure and ends the flow.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.port.TransferPort
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.CheckAvailabilityResponseCodeModel
import app.sendmoney.models.SplitPaymentAvailabilityRequestData
import app.sendmoney.models.ValidationState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import poland.transfer.FinalFeeModel
import kotlin.Pair

/**
 * This Use case is created to obtain the availabilities information.
 * This gather information about ElixirAvailability, BlueCashAvailability
 * and calculate the fee for the transaction.
 */
class FetchTransactionAvailabilityUseCase(
    private val splitPaymentRepository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SplitPaymentAvailabilityRequestData, Result2<Pair<CheckAvailabilityModel, FinalFeeModel>, ValidationState>>(
    dispatcherProvider
) {

    companion object {
        /**
         * Sent as channelId on every fee request.
         */
        private const val PRODUCT_ID: String = "32023"
    }

    /**
     * Both codes are empty, so neither matches "0" and the fee request then asks only for
     * "PRZ_ELIXIR"; built once per use case instance.
     */
    private val defaultAvailabilityModel: CheckAvailabilityModel by lazy {
        CheckAvailabilityModel(
            expressElixirStatus = CheckAvailabilityResponseCodeModel("", ""),
            blueCashStatus = CheckAvailabilityResponseCodeModel("", ""),
            timestamp = ""
        )
    }

    override fun prepareFlow(input: SplitPaymentAvailabilityRequestData):
            Flow<Result2<Pair<CheckAvailabilityModel, FinalFeeModel>, ValidationState>> = flow {
        // coroutineScope returns only after its async child finishes, so the later await reads an
        // already completed result instead of running the check in parallel.
        val checkAvailabilityModelDeferred = coroutineScope {
            if (input.noExpress)
                async { success(defaultAvailabilityModel) }

            else
                async {
                    splitPaymentRepository.checkAvailability(
                        receiverAccount = input.destinationAccountNumber,
                        amount = input.amount
                    )
                }
        }

        // For example, an express code of "0" and a blue cash code of "1" give serviceIds
        // "PRZ_ELIXIR,PRZ_EX_ELIXIR". A missing source account sends an empty account number.
        checkAvailabilityModelDeferred.await().fold(
            onSuccess = { checkAvailabilityModel ->
                val expressElixirCode =
                    if (checkAvailabilityModel.expressElixirStatus.code == "0") ",PRZ_EX_ELIXIR"
                    else ""
                val blueCashCode =
                    if (checkAvailabilityModel.blueCashStatus.code == "0") ",PRZ_BLUE_CASH"
                    else ""

                splitPaymentRepository.calculateFee(
                    accountNo = input.sourceAccount?.number.orEmpty(),
                    serviceIds = "PRZ_ELIXIR".plus(expressElixirCode).plus(blueCashCode),
                    channelId = PRODUCT_ID,
                    operationAmount = input.amount.value.toString(),
                    operationCurrency = input.amount.currency.symbol
                ).fold(
                    onSuccess = { finalFeeModel ->
                        emit(success(checkAvailabilityModel to finalFeeModel))
                    },
                    onFailure = {
                        emit(failure(it))
                    }
                )
            },
            onFailure = {
                emit(failure(it))
            }
        )
    }
}
