/*
 * Tells whether a balance is an exact amount or a percentage.
 */
package com.calnono.one.pl.braravio.domain.model

enum class BalanceType {
    EXACT_AMOUNT,
    PERCENTAGE
}
