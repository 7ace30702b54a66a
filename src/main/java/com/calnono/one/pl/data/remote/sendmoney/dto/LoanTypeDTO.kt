/*
 * Lists the loan kinds that LoanAccountDetailsDTO carries.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

/**
 * Gson matches JSON by constant name; value mirrors that name.
 */
@Keep
enum class LoanTypeDTO(val value: String) {
    OVERDRAFT("OVERDRAFT"),
    CASH_LOAN("CASH_LOAN"),
    MORTGAGE_LOAN("MORTGAGE_LOAN"),
    MORTGAGE_LOAN_MDM("MORTGAGE_LOAN_MDM");

    companion object
}
