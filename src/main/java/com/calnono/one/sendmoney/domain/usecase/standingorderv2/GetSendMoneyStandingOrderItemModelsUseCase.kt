package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import app.core.result.Result2 as Result
import app.standingorder2.StandingOrderItemModel
import app.standingorder2.StandingOrderPeriodicity
import app.survey.error.SurveyError
import com.calnono.one.domain.common.extension.removeDiacriticalMarks
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyPayeeListSource

open class GetSendMoneyStandingOrderItemModelsUseCase(
    private val standingOrdersRepository: SendMoneyPayeeListSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetSendMoneyStandingOrderItemModelsUseCase.Input, Result<Map<StandingOrderType, StandingOrdersResult>, SurveyError>>(dispatcherProvider) {

    data class Input(val searchText: String, val amountFormatter: (amount: AmountModel) -> String)

    override fun prepareFlow(input: Input): Flow<Result<Map<StandingOrderType, StandingOrdersResult>, SurveyError>> =
        flow {
            emit(
                when (val result = standingOrdersRepository.fetchItems()) {
                    is Result.Failure -> Result.Failure(SurveyError.ServiceError(result.error))
                    is Result.Success -> {
                        Result.Success(
                            // Every type gets an entry, also when no order of that type exists
                            StandingOrderType.entries
                                .associateWith { type -> result.data.filter { model -> model.periodicityData.toStandingOrderType() == type } }
                                .mapValues { (type, items) ->
                                    when {
                                        // A type with no orders gets NoStandingOrders. A type
                                        // whose orders all fail the search gets
                                        // StandingOrdersFound with an empty list.
                                        items.isEmpty() -> {
                                            StandingOrdersResult.NoStandingOrders(isTypeAvailable(type))
                                        }
                                        else -> {
                                            StandingOrdersResult.StandingOrdersFound(filterModels(items, input.searchText, input.amountFormatter))
                                        }
                                    }
                                }
                        )
                    }
                }
            )
        }

    /**
     * An item matches when the search text appears in its subject, its last four IBAN characters,
     * its creditor name, its formatted amount or its raw amount value. Empty text matches every item. Only
     * the subject has diacritical marks removed, and the text itself is not, so an accented query
     * can miss. The two amount checks are case-sensitive.
     */
    private fun filterModels(items: List<StandingOrderItemModel>, text: String, amountFormatter: (amount: AmountModel) -> String): List<StandingOrderItemModel> =
        items.filter { item ->
            item.subject.removeDiacriticalMarks().contains(text, ignoreCase = true) ||
                item.creditorData.accountNumber.lastIbanDigits().contains(text, ignoreCase = true) ||
                item.creditorData.name.contains(text, ignoreCase = true) ||
                amountFormatter(item.amount).contains(text) ||
                item.amount.value.toString().contains(text)
        }

    // Last four characters of the full IBAN, without spaces
    private fun IbanModel.lastIbanDigits(): String =
        "$countryCode$checkDigits${codBban ?: ""}".trim().replace(" ", "").takeLast(4)

    /**
     * There is no else branch, so a new periodicity subtype must be mapped here before this
     * compiles.
     */
    private fun StandingOrderPeriodicity.toStandingOrderType() = when (this) {
        is StandingOrderPeriodicity.Regular -> StandingOrderType.PERIODIC
        is StandingOrderPeriodicity.Scheduled -> StandingOrderType.SCHEDULED
    }

    /**
     * This always returns true here; it is open so a subclass can mark a type as unavailable.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun isTypeAvailable(standingOrderType: StandingOrderType) = true
}
