/*
 * Lists the four repayment options (minimal, full, limit and custom) and maps each one to a
 * display name and a description string resource.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import resources.R

enum class RepaymentType {
    MINIMAL,
    FULL,
    LIMIT,
    CUSTOM;

    /**
     * Both getters use exhaustive when expressions, so a newly added constant will not compile
     * until it is given both resources.
     */
    val typeDescriptionRes: Int
        get() = when (this) {
            RepaymentType.MINIMAL -> R.string.round_ssn_minimum_fee_description
            RepaymentType.FULL -> R.string.round_ssn_whole_fee_description
            RepaymentType.CUSTOM -> R.string.round_ssn_own_fee_description
            RepaymentType.LIMIT -> R.string.round_ssn_account_limit_description
        }

    val typeNameRes: Int
        get() = when (this) {
            RepaymentType.MINIMAL -> R.string.round_ssn_minimum_fee
            RepaymentType.FULL -> R.string.round_ssn_whole_fee
            RepaymentType.CUSTOM -> R.string.round_ssn_own_fee
            RepaymentType.LIMIT -> R.string.round_ssn_account_limit
        }
}
