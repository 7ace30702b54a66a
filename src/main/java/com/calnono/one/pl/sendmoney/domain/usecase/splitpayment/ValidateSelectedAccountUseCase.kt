/*
 * Checks whether an account number may be chosen as a split payment target and reports either
 * Valid, carrying an own-bank flag, or Invalid. Two repository calls run in sequence inside one
 * flow. The send-money account lookup with SYSTEM_ID yields a boolean. The internal owner lookup
 * then supplies the model that isAccountEligible and isOwnBankAccount inspect. Failures are typed
 * as SplitPaymentError.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.core.result.flatMap
import app.port.TransferPort
import app.sendmoney.models.SplitPaymentError
import app.sendmoney.models.SplitPaymentInternalBankAccountOwnerModel
import app.sendmoney.models.ValidationResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateSelectedAccountUseCase(
    dispatcherProvider: DispatcherProvider,
    private val splitPaymentRepository: TransferPort
) : FlowUseCase<String, Result2<ValidationResult, SplitPaymentError>>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Result2<ValidationResult, SplitPaymentError>> = flow {
        emit(
            splitPaymentRepository.loadSendMoneyAccounts(accountNumber = input, accountType = SYSTEM_ID)
                .map {
                    // A non-empty account list sets isUSAccount to true, which makes any account
                    // that is not own-bank invalid.
                    it.isNotEmpty()
                }
                .flatMap { isUSAccount ->
                    splitPaymentRepository.loadInternalOwner(input)
                        .map {
                            // Example: an own-bank account in PLN with hasVat true, isVat null and
                            // a non-matching number prefix gives Valid(isInternal = true). An
                            // external account with isUSAccount true gives Invalid.
                            if (isAccountEligible(it, isUSAccount)) {
                                ValidationResult.Valid(isInternal = isOwnBankAccount(it))
                            } else {
                                ValidationResult.Invalid
                            }
                        }
                }
        )
    }

    // Own-bank accounts must be in PLN, have a VAT account and be neither KK nor VAT accounts;
    // other accounts must not be ZUS, tax or US accounts.
    private fun isAccountEligible(
        account: SplitPaymentInternalBankAccountOwnerModel,
        isUSAccount: Boolean
    ) = if (isOwnBankAccount(account)) {
        isPlnCurrency(account) &&
                hasVatAccount(account) &&
                !isKKAccount(account) &&
                !isVatAccount(account)
    } else {
        !isZusAccount(account) && !isTaxAccount(account) && !isUSAccount
    }

    /**
     * Compares the eight characters at indices 2 through 9 of the number. A null number makes the
     * safe call yield null, and null.equals returns false, so the check reports no match.
     */
    private fun isKKAccount(account: SplitPaymentInternalBankAccountOwnerModel) =
        account.number?.substring(startIndex = 2, endIndex = 10).equals("10901489")

    private fun isPlnCurrency(account: SplitPaymentInternalBankAccountOwnerModel) =
        account.currencyCode == "PLN"

    /**
     * A null flag counts as having no VAT account, so an own-bank account with it fails
     * eligibility.
     */
    private fun hasVatAccount(account: SplitPaymentInternalBankAccountOwnerModel) =
        account.hasVat ?: false

    private fun isVatAccount(account: SplitPaymentInternalBankAccountOwnerModel) =
        account.isVat ?: false

    private fun isZusAccount(account: SplitPaymentInternalBankAccountOwnerModel) =
        account.number?.substring(startIndex = 2, endIndex = 10).equals("60000002")

    private fun isTaxAccount(account: SplitPaymentInternalBankAccountOwnerModel) =
        account.number?.substring(startIndex = 2, endIndex = 10).equals("10100071")

    private fun isOwnBankAccount(account: SplitPaymentInternalBankAccountOwnerModel) =
        !account.branch.isExternal

    companion object {
        private const val SYSTEM_ID = "85"
    }
}
