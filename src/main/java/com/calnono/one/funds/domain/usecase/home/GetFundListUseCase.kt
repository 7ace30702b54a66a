/*
 * Loads the fund categories from the transaction repository. In the business product context, it
 * narrows them to the user's selected business products. It then records the repository's current
 * filter in the selected-fund store and emits the list with that filter as the selected fund. Each
 * collection of the flow repeats these steps and emits exactly once.
 */
package com.calnono.one.funds.domain.usecase.home

import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.feature.product.ProductItemsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fund.FundModel
import account.transactions.TransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.ContractF as SelectedFundRepository

class GetFundListUseCase(
    private val repository: TransactionRepository,
    private val fundsProductContext: ProductContext,
    private val selectedFundRepository: SelectedFundRepository,
    private val myBusinessProductsRepository: ProductItemsProvider,
    dispatcher: DispatcherProvider,
) : FlowUseCase<Unit, GetFundListUseCase.FundListOutput>(dispatcherProvider = dispatcher) {

    override fun prepareFlow(input: Unit): Flow<FundListOutput> = flow {
        val funds = repository.getCategories()

        val isMyBusinessFlow = fundsProductContext.type == ProductContext.Type.MY_BUSINESS

        // In the business flow only the selected business products are shown, unless none is selected
        val fundList =
            if (isMyBusinessFlow) {
                // Matching is by id. With selected ids [A, C] and funds A, B, C, only A and C
                // remain. Selected ids that match no fund are ignored, so the result can be empty.
                val filteringValues =
                    myBusinessProductsRepository.getSelectedItems().map { it.id }
                // An empty selection means no restriction, so every fund is kept.
                if (filteringValues.isEmpty()) {
                    funds
                } else {
                    funds.filter { fundModel -> filteringValues.contains(fundModel.id) }
                }
            } else {
                funds
            }

        // The selected fund comes from the repository's current filter and not from fundList, so
        // it may be a fund that the business filtering removed.
        val currentFilter = repository.getCurrentFilter()
        // The store is updated before emit, on every collection.
        selectedFundRepository.add(currentFilter)
        emit(
            FundListOutput(
                fundModels = fundList,
                selectedFund = currentFilter
            )
        )
    }

    data class FundListOutput(
        val fundModels: List<FundModel>,
        val selectedFund: FundModel
    ) {
        /**
         * Labels the printed value OkOutput, listing both fields.
         */
        override fun toString(): String =
            "OkOutput(fundModels=$fundModels, selectedFund=$selectedFund)"
    }
}
