/*
 * Loads the loan list once per collection and, in the MY_BUSINESS product context, narrows it to
 * business-available loans. It then reads the current filter loan, records it in
 * selectedLoanRepository and emits both as a single OkOutput. The repository lookups run inside
 * the flow builder, so nothing is fetched until the flow is collected.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.feature.product.ProductItemsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.model.LoanModel
import loans2.LoansRepository
import model.contract.ContractJ

public class GetLoanListUseCase(
    private val loansRepository: LoansRepository,
    private val selectedLoanRepository: ContractJ,
    private val loansProductContext: ProductContext,
    private val myBusinessProductsRepository: ProductItemsProvider,
    dispatcher: DispatcherProvider,
) : FlowUseCase<Unit, GetLoanListUseCase.OkOutput>(dispatcher) {
    override fun prepareFlow(input: Unit): Flow<OkOutput> = flow {
        // An empty available-items list becomes null through takeIf, so the elvis keeps every loan
        // instead of showing none. Example: available ids [a, b] with loans a and c gives [a]; no
        // available ids gives [a, c].
        val loanModels = loansRepository.getLoanItems().let { loanModels: List<LoanModel> ->
            when (loansProductContext.type) {
                // Business context only keeps loans that are available to the business
                ProductContext.Type.MY_BUSINESS ->
                    myBusinessProductsRepository.getAvailableItems()
                        .map(Identifiable::id)
                        .takeIf(List<String>::isNotEmpty)
                        ?.let { validLoanIds ->
                            loanModels.filter { loanModel ->
                                loanModel.id in validLoanIds
                            }
                        }
                        ?: loanModels

                else -> loanModels
            }
        }
        val selectedLoan = loansRepository.getFilter()
        // The loan is stored before emit, so the selected contract is already set when a collector
        // receives the output.
        selectedLoanRepository.add(selectedLoan)
        emit(
            OkOutput(
                loanModels = loanModels,
                selectedLoan = selectedLoan,
            ),
        )
    }

    public data class OkOutput(
        val loanModels: List<LoanModel>,
        val selectedLoan: LoanModel,
    )
}
