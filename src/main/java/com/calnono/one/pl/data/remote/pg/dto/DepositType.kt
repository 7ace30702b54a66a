/*
 * Lists deposit kinds; each value string is identical to its name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class DepositType(val value: String) {
    SAVINGS("SAVINGS"),
    GOAL("GOAL"),
    TERM("TERM")
}
