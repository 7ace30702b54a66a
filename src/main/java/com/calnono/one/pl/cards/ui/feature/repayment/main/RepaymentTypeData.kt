/*
 * Pairs a repayment type with its validated amount; the default is a custom repayment around an
 * AmountModel from its no-argument constructor.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.validation.Validatable
import com.calnono.one.domain.model.common.AmountModel

data class RepaymentTypeData(
    val repaymentType: RepaymentType,
    val repaymentAmount: Validatable<AmountModel, Boolean>
){
    companion object {
        private val defaultInstance = RepaymentTypeData(
            RepaymentType.CUSTOM,
            Validatable(AmountModel())
        )
        /**
         * Returns the same shared instance on every call.
         */
        fun getDefault() = defaultInstance
    }
}
