/*
 * Lists card kinds, each value string spelled the same as its name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class CardType(val value: String) {
    DEBIT("DEBIT"),
    CURRENCY("CURRENCY"),
    CREDIT("CREDIT"),
    CHARGE("CHARGE");

    companion object
}
