/*
 * Maps amortization choices to integer positions and back.
 */
package com.calnono.one.loans.domain.model.operative.dalrotor

enum class AmortizationTypeModel(val position: Int) {
    DECREASE_TIME(0),
    DECREASE_FEE(1);

    companion object {
        private val map = entries.associateBy(AmortizationTypeModel::position)
        /**
         * Unknown positions, such as 5 or -1, fall back to DECREASE_TIME rather than failing.
         */
        fun fromPosition(position: Int) = map.getOrElse(position) { DECREASE_TIME }
    }
}
