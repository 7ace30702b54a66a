/*
 * Maps each plan interest type to a one-letter string code.
 */
package com.calnono.one.loans.domain.model.amortizationplan.instalment

enum class SelraZoPlanInterestType(val id: String) {
    MIXED("M"), FIXED("F"), VARIABLE("V")
}
