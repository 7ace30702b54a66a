/*
 * Fetches bank details for a string input and screens them before passing them on. A success whose
 * BIC is WBKPPLPPXXX, or DEUTPLPXXXX together with bank address 18800009, becomes the single
 * DomesticError failure, and any other details are emitted as success.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.port.AccountQueryPort
import app.sendmoney.model.BankDetailsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BankInfoUseCase(
    private val repository: AccountQueryPort,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Result2<BankDetailsModel, BankInfoUseCase.BankInfoError>>(
        dispatcherProvider
    ) {
    /**
     * Sealed so callers can match exhaustively, with DomesticError as its only case.
     */
    sealed interface BankInfoError {
        data object DomesticError : BankInfoError
    }

    override fun prepareFlow(
        input: String
    ): Flow<Result2<BankDetailsModel, BankInfoError>> =
        flow {
            // The safe calls with == true make a null bicSwift, bankDataModel or bankAddress count
            // as no match, so such details pass as success.
            repository.getBankDetails(input).let { result ->
                when (result) {
                    is Result2.Success -> {
                        val bankDetails = result.data

                        // These banks are reported as domestic
                        if (bankDetails.bicSwift?.equals("WBKPPLPPXXX") == true) {
                            emit(BankInfoError.DomesticError.failure())
                        } else if (bankDetails.bicSwift?.equals("DEUTPLPXXXX") == true &&
                            bankDetails.bankDataModel?.bankAddress?.equals("18800009") == true
                        ) {
                            // Both checks must hold: DEUTPLPXXXX with another address, say
                            // 18800001, falls through to success.
                            emit(BankInfoError.DomesticError.failure())
                        } else {
                            emit(bankDetails.success())
                        }
                    }

                    is Result2.Failure -> Unit
                }
            }
        }

    companion object
}
