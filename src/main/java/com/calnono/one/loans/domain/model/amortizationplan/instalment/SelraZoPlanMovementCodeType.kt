/*
 * Maps each plan movement kind to an id spelled like its name.
 */
package com.calnono.one.loans.domain.model.amortizationplan.instalment

enum class SelraZoPlanMovementCodeType(val id: String) {
    INSTALMENT("INSTALMENT"), PARTIAL_AMORTIZATION("PARTIAL_AMORTIZATION"), OPENING_LOAN("OPENING_LOAN")
}
