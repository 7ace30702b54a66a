/*
 * Lists loan kinds: two mortgage variants and cash; values equal names.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class LoanType(val value: String) {
    MORTGAGE("MORTGAGE"),
    MORTGAGE_MDM("MORTGAGE_MDM"),
    CASH("CASH")
}
