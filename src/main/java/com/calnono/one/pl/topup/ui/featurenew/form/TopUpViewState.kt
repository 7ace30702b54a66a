/*
 * Form stages, numbered 1 to 4 in declaration order.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

enum class TopUpViewState(val value: Int) {
    NUMBER_VISIBLE(1),
    OPERATOR_VISIBLE(2),
    AMOUNT_VISIBLE(3),
    AGREEMENT_VISIBLE(4)
}
