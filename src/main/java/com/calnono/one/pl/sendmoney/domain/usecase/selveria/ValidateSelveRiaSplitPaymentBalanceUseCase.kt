/*
 * Checks whether the balances for a split payment cover a SelveRia amount and emits one validation
 * state for each input. Individual customers and inputs with no VAT account balance get ValidState
 * straight away. Otherwise computeBalance compares the three amounts and skips the check when any
 * currency differs. Its branches run in order, so a shortfall in the combined balance wins over a
 * shortfall in the VAT account alone.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.common.extension.isGreaterOrEqual
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import selveria.SelveRiaBalanceModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import selveria.SelveRiaValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateSelveRiaSplitPaymentBalanceUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateSelveRiaSplitPaymentBalanceUseCase.Input, SelveRiaValidationState>(
    dispatcherProvider
) {

    data class Input(val customerType: SelveRiaCustomerTypeModel?, val balanceModel: SelveRiaBalanceModel)

    private fun computeBalance(
        selveRiaAmount: AmountModel,
        accountBalance: AmountModel,
        vatAccountBalance: AmountModel
    ): SelveRiaValidationState {

        val currencies = listOf(selveRiaAmount, accountBalance, vatAccountBalance).map { it.currency }

        // Amounts in different currencies are not compared
        if (currencies.any { it != selveRiaAmount.currency }) {
            return SelveRiaValidationState.ValidState
        }

        /**
         * Example with an amount of 100, a VAT balance of 30 and an account balance of 50: the sum
         * of 80 is below 100, giving InvalidState. With an account balance of 80, the sum of 110
         * covers the amount but the VAT balance falls short, giving VatAccountBalanceBelowRequired
         * with 70. A VAT balance of 100 or more gives BlockedState.
         */
        return when {
            (vatAccountBalance.value + accountBalance.value).isSmallerThan(selveRiaAmount.value) ->
                SelveRiaValidationState.InvalidState

            vatAccountBalance.value.isSmallerThan(selveRiaAmount.value) -> {
                SelveRiaValidationState.VatAccountBalanceBelowRequired(
                    AmountModel(
                        value = selveRiaAmount.value - vatAccountBalance.value,
                        currency = selveRiaAmount.currency
                    )
                )
            }

            vatAccountBalance.value.isGreaterOrEqual(selveRiaAmount.value) ->
                SelveRiaValidationState.BlockedState

            else -> SelveRiaValidationState.ValidState
        }
    }

    override fun prepareFlow(input: Input): Flow<SelveRiaValidationState> = flow {

        val validationState = when {
            // A null customer type is not treated as individual and falls through to the balance
            // check.
            input.customerType == SelveRiaCustomerTypeModel.INDIVIDUAL -> {
                SelveRiaValidationState.ValidState
            }

            // The null check lets the compiler smart-cast vatAccountBalance for the computeBalance
            // call. A missing VAT balance skips validation entirely.
            input.balanceModel.vatAccountBalance != null -> computeBalance(
                selveRiaAmount = input.balanceModel.selveRiaAmount,
                accountBalance = input.balanceModel.accountBalance,
                vatAccountBalance = input.balanceModel.vatAccountBalance
            )

            else -> SelveRiaValidationState.ValidState
        }

        emit(validationState)
    }

}
