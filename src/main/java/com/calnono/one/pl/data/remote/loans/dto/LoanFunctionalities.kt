/*
 * Each loan functionality constant carries a string value equal to its own name.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep

@Keep
enum class LoanFunctionalities(val value: String) {
    DETAILS("DETAILS"),
    ALIAS("ALIAS"),
    HISTORY("HISTORY"),
    CUSTOMER_SERVICE("CUSTOMER_SERVICE"),
    INSTALLMENTS("INSTALLMENTS"),
}
