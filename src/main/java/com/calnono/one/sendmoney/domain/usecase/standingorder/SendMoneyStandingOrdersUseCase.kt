/*
 * Loads the standing orders from the repository and emits them once, as a single list. The list is
 * first narrowed by order type and then, when the Input has search terms, by a case-insensitive
 * text search. The type filter runs first, so a search only sees orders of the chosen type.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorder

import com.calnono.one.domain.common.extension.removeDiacriticalMarks
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import sendmoney.home.SendMoneyGarvaRenRepository
import standingorders.StandingOrdersModel

class SendMoneyStandingOrdersUseCase(
    val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<SendMoneyStandingOrdersUseCase.Input, List<StandingOrdersModel>>(dispatcherProvider) {
    /**
     * toList suspends until the repository flow completes, so this flow emits exactly once and
     * only after that completion.
     */
    override fun prepareFlow(input: Input): Flow<List<StandingOrdersModel>> = flow {
        // Collects every emission of the repository flow and merges them into one list
        val standingOrders = sendMoneyRepository.observeStandingOrders().toList().flatten()
        // Only PERIODIC and SCHEDULED narrow the list. A null type, which is the default, or any
        // other value keeps every order.
        val filteredByType = when (input.standingOrderType) {
            StandingOrderType.PERIODIC,
            StandingOrderType.SCHEDULED -> standingOrders.filter {
                it.getStandingOrderType() == input.standingOrderType
            }

            else -> standingOrders
        }
        if (input.searchTerms.isEmpty()) {
            emit(filteredByType)
        } else {
            emit(filterByText(filteredByType, input.searchTerms))
        }
    }

    /**
     * Keeps an order when the text appears, ignoring case, in its subject after
     * removeDiacriticalMarks or in its account id. Either match is enough.
     */
    private fun filterByText(
        standingOrders: List<StandingOrdersModel>,
        text: String
    ): List<StandingOrdersModel> = standingOrders.filter {
        it.getSubject().removeDiacriticalMarks().contains(text, ignoreCase = true) ||
            it.getAccountId().contains(text, ignoreCase = true)
    }

    data class Input(val standingOrderType: StandingOrderType? = null, val searchTerms: String = "")
}
