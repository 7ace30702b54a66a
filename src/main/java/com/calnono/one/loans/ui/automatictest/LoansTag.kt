/*
 * Holds fixed string identifiers for loan amortization screens and their items, grouped into enums
 * so that each element's tag is reached by a constant name rather than a repeated literal.
 */
package com.calnono.one.loans.ui.automatictest

object LoansTag {

    /**
     * UNDERLINE's tag is a lone underscore, unlike the word tags beside it.
     */
    enum class AMORTIZATION_SCREEN_TAG(val screenTag: String) {
        UNDERLINE("_"),
        SUMMARY("summary"),
        CONFIRMATION("confirmation")
    }

    /**
     * Most item tags share an item_ prefix, while the tooltip, option-label and button tags follow
     * other naming patterns, so a lookup by prefix alone would miss them.
     */
    enum class PARTIAL_AMORTIZATION(val screenTag: String) {
        AMOUNT("item_amortizationAmount"),
        ITEM_LOAN("item_loan"),
        CONTRACT("item_contract"),
        HOLDER("item_holder"),
        HOLDER_ACCOUNT("item_holder_info"),
        PENDING_AMOUNT("item_pendingAmount_without"),
        DEBIT_AMOUNT("item_debitAmount"),
        EXPIRATION_DATE("item_expiryDate"),
        START_LIMIT("item_startLimit"),
        APPLY_FOR("item_applyFor"),
        DATE("item_valueDate"),
        AMOUNT_LIQUIDATION("item_settlementAmount"),
        AMOUNT_FINANCIAL_LOSS("item_financialLoss"),
        COMPENSATION("item_compensation"),
        NEW_INSURANCE("item_newInsurancePremium"),
        TOOLTIP_FINANCING_ADVANCE_EXPIRATION("tooltip_text_advance_expiration"),
        TOOLTIP_FINANCING_DECREASE_CREDIT("tooltip_text_decrease_credit"),
        ADVANCE_EXPIRATION_OPTION("anticipatedAmortization_label_advanceExpiration"),
        DECREASE_AMORTIZATION_OPTION("anticipatedAmortization_label_decreaseFee"),
        AMORTIZATION_TOTAL_AMOUNT("TextTotalOperation"),
        GLOBAL_POSITION("BtnGlobalPosition"),
        HELP_US("anticipatedAmortizationBtnImprove"),
        GLOBAL_POSITION_ICON("anticipatedAmortizationBtnImproveIcon"),
        HELP_US_ICON("anticipatedAmortizationBtnImproveIcon")
    }
}
