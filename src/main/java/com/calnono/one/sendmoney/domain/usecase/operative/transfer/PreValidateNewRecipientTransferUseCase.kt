/*
 * Checks a new recipient against the saved payees before submitting a transfer offer. The flow
 * first searches payees, and any failed search counts as an empty list. When saveFavorite is set,
 * it rejects the input if the favorite name matches a payee alias, ignoring case, or if the
 * account number exactly matches a payee destination. Only when there is no clash does it call
 * submitOfferRequest and re-emit that outcome, so the flow emits one Result2.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import beneficiary.Beneficiary
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.model.TransferInfoMarker
import app.markers.PayeesRequest
import app.transfer.repository.GartaZaRepository
import app.markers2.MarkerBeta as TransferRequest
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import sendmoney.home.SendMoneyGarvaRenRepository

class PreValidateNewRecipientTransferUseCase(
    private val transferRepository: GartaZaRepository,
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<PreValidateNewRecipientTransferUseCase.Input, Result2<TransferInfoMarker, ProcessError>>(dispatcherProvider) {

    data class Input(
        val saveFavorite: Boolean,
        val favoriteName: String?,
        val accountNumber: String,
        val request: TransferRequest,
        val payeesRequest: PayeesRequest,
    )

    override fun prepareFlow(
        input: Input,
    ): Flow<Result2<TransferInfoMarker, ProcessError>> = flow {
        /**
         * A failed search is not reported; the empty list makes both duplicate checks false, so
         * the offer is still submitted.
         */
        val payees = when (val result = sendMoneyRepository.searchPayees(input.payeesRequest)) {
            is Result2.Success -> result.data
            else -> emptyList()
        }
        when {
            // A favorite cannot reuse an alias or account already saved among the payees
            input.saveFavorite && hasAlias(input.favoriteName, payees) || input.saveFavorite && hasAccountNumber(
                input.accountNumber,
                payees,
            ) -> {
                // The offer request is not sent in this case.
                emit(failure(ProcessError.InputError))
            }

            else -> when (val result = transferRepository.submitOfferRequest(input.request)) {
                is Result2.Success -> emit(success(result.data))
                is Result2.Failure -> emit(failure(result.error))
            }
        }
    }

    /**
     * Returns true at the first payee whose alias equals alias, ignoring case, and false for an
     * empty list. A null favoriteName matches only a payee alias that is itself null.
     */
    private fun hasAlias(alias: String?, payeeList: List<Beneficiary>): Boolean {
        var hasAlias = false
        if (payeeList.isNotEmpty()) {
            for (item in payeeList) {
                if (item.alias.equals(alias, ignoreCase = true)) {
                    hasAlias = true
                    break
                }
            }
        }
        return hasAlias
    }

    /**
     * The comparison is exact and case-sensitive, so "AB12" and "ab12" count as different
     * accounts.
     */
    private fun hasAccountNumber(accountNumber: String, payeeList: List<Beneficiary>): Boolean {
        var hasAccountNumber = false
        if (payeeList.isNotEmpty()) {
            for (item in payeeList) {
                if (item.accountDestination == accountNumber) {
                    hasAccountNumber = true
                    break
                }
            }
        }
        return hasAccountNumber
    }
}
