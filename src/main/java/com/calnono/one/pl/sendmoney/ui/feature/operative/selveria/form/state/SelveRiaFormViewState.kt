/*
 * Models the immutable screen state of a tax transfer form as eight section sub-states plus a
 * loading flag. isValid is evaluated once when an instance is built, so any change to a section
 * has to create a new instance, for example with copy, to refresh it. Only the amount, obligation
 * id, bank account, taxpayer and cyla rel sections, plus the tax period when it is shown, feed
 * that flag.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import java.math.BigDecimal
import java.util.Calendar

data class SelveRiaFormViewState(
    val loading: Boolean,
    val bankAccount: BankAccountState,
    val vatAccount: SplitPaymentState,
    val taxPayer: TaxPayerState,
    val cylaRel: CylaRelState,
    val taxPeriod: TaxPeriodState,
    val amountState: AmountState,
    val obligationIdState: ObligationIdState,
    val dateState: DateState
) {

    // A visible tax period additionally requires a non-blank first text.
    val isValid: Boolean = amountState.amountValidation == AmountState.AmountValidationState.CORRECT_AMOUNT
            && obligationIdState.obligationValidation == ObligationIdState.ObligationIdValidationState.CORRECT_VALUE
            && bankAccount.isContentVisible && taxPayer.isContentVisible && cylaRel.isContentVisible &&
            if (taxPeriod.isContentVisible) !taxPeriod.firstText.isNullOrBlank()
            else true

    data class BankAccountState(val isContentVisible: Boolean, val name: String, val balance: String, val number: String, val changeOptionAvailable: Boolean)
    /**
     * Unlike the bank account, this section's visibility plays no part in isValid.
     */
    data class SplitPaymentState(val isContentVisible: Boolean, val name: String, val balance: String, val number: String)
    data class TaxPayerState(val isContentVisible: Boolean, val name: String, val idType: TaxPayerModel.IdType?, val number: String)
    data class CylaRelState(val isContentVisible: Boolean, val name: String, val taxSymbol: String, val accountNumber: String)
    data class TaxPeriodState(val isContentVisible: Boolean, val firstText: String?, val secondText: String?, val isSecondTextVisible: Boolean, val isDefaultTextVisible: Boolean)
    /**
     * amount may be null while amountValidation reports why it is not usable; only CORRECT_AMOUNT
     * lets isValid pass.
     */
    data class AmountState(val amount: BigDecimal?, val amountValidation: AmountValidationState) {
        enum class AmountValidationState {
            PENDING,
            EMPTY_AMOUNT,
            TOO_SMALL_AMOUNT,
            CORRECT_AMOUNT
        }
    }

    data class ObligationIdState(val obligationId: String?, val obligationValidation: ObligationIdValidationState) {
        /**
         * Only CORRECT_VALUE counts toward isValid; PENDING and INCORRECT_VALUE both block it.
         */
        enum class ObligationIdValidationState {
            PENDING,
            INCORRECT_VALUE,
            CORRECT_VALUE
        }
    }

    /**
     * Neither the date fields nor the loading flag are read by isValid.
     */
    data class DateState(val transferDate: String?, val isAnotherDateSelection: Boolean, val calendar: Calendar?)

    companion object {
        /**
         * Shared by every defaultState call; with all sections hidden and both validations
         * PENDING, its isValid is false.
         */
        private val defaultInstance = SelveRiaFormViewState(
            loading = false,
            bankAccount = BankAccountState(false, "", "", "", false),
            vatAccount = SplitPaymentState(false, "", "", ""),
            taxPayer = TaxPayerState(false, "", null, ""),
            cylaRel = CylaRelState(false, "", "", ""),
            taxPeriod = TaxPeriodState(false, "", null, false, false),
            amountState = AmountState(null, AmountState.AmountValidationState.PENDING),
            obligationIdState = ObligationIdState(null, ObligationIdState.ObligationIdValidationState.PENDING),
            dateState = DateState(null, false, null)
        )

        fun defaultState() = defaultInstance
    }

}
