/*
 * Maps each loan balance kind to its short string id.
 */
package com.calnono.one.loans.domain.model.amortizationplan.instalment

enum class LoanBalanceType(val id: String) {
    TOTAL("TOT"),
    PENDING("PNDG"),
    TAX("SELO"),
    COMMISION("COMM")
}
