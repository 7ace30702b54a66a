/*
 * Loads the payees through the repository search and emits them, either all or only those matching
 * a search text on alias or account ending. A failed search yields an empty list, so the flow then
 * emits an empty list whatever the term.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.markers.PayeesRequest
import beneficiary.Beneficiary
import com.calnono.one.domain.common.extension.deleteAccents
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.core.result.Result2 as DomainResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

class GetFilterFavouritesTransferUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetFilterFavouritesTransferUseCase.Input, List<Beneficiary>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<List<Beneficiary>> = flow {
        val beneficiaries = when (val result = sendMoneyRepository.searchPayees(input.payeeRequest)) {
            is DomainResult.Success -> result.data
            else -> emptyList()
        }
        // Only an exactly empty term returns every beneficiary.
        if (input.searchTerms.isEmpty()) {
            emit(beneficiaries)
        } else {
            val filterBeneficiary = mutableListOf<Beneficiary>()
            // The account check is case-sensitive and not accent-stripped. For an account ending
            // "1234", term "23" matches while "51234" cannot, since only four characters are
            // searched; takeLast(4) returns the whole string when it is shorter.
            beneficiaries.forEach { beneficiary ->
                // Match on the alias or on the last four digits of the account
                if (beneficiary.alias.deleteAccents()?.contains(
                        input.searchTerms,
                        true
                    ) == true ||
                    beneficiary.accountDestination.takeLast(4).contains(input.searchTerms)
                ) {
                    filterBeneficiary.add(beneficiary)
                }
            }
            emit(filterBeneficiary)
        }
    }

    data class Input(
        val searchTerms: String,
        val payeeRequest: PayeesRequest
    )
}
