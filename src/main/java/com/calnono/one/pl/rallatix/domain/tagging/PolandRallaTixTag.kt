/*
 * Groups the tagging label keys for Poland savings extra details. Each enum entry carries a fixed
 * string key in value that is spelled differently from its constant name.
 */
package com.calnono.one.pl.rallatix.domain.tagging

object PolandRallaTixTag {

    /**
     * Read value rather than name, because the two differ: POLAND_SAVINGS_LABEL_BASE_DATE yields
     * pl_savings_label_baseDate.
     */
    enum class PolandSavingExtraDetails(val value: String) {
        POLAND_SAVINGS_LABEL_PROMOTION_START("pl_savings_label_promotionStartAccount"),
        POLAND_SAVINGS_LABEL_NEW_MONEY_INTEREST_RATE("pl_savings_label_newMoneyInterestRate"),
        POLAND_SAVINGS_LABEL_BASE_DATE("pl_savings_label_baseDate"),
        POLAND_SAVINGS_LABEL_ASSETS_BALANCE_BASE("pl_savings_label_assetsBalanceBase"),
        POLAND_SAVINGS_LABEL_ASSETS_BALANCE_CURRENT("pl_savings_label_assetsBalanceCurrent"),
        POLAND_SAVINGS_LABEL_NEW_MONEY_BALANCE("pl_savings_label_newMoneyBalance");
    }
}
