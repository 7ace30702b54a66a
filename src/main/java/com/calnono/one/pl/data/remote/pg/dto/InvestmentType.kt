/*
 * Has a single constant, INVESTMENT, whose value string matches its name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class InvestmentType(val value: String) {
    INVESTMENT("INVESTMENT")
}
