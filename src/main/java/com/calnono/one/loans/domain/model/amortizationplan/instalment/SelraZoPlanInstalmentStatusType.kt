/*
 * Pairs the paid and unpaid instalment states with lowercase string ids.
 */
package com.calnono.one.loans.domain.model.amortizationplan.instalment

enum class SelraZoPlanInstalmentStatusType(val id: String) {
    PAID("paid"), UNPAID("unpaid")
}
