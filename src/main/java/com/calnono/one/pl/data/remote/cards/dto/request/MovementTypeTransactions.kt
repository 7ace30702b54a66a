/*
 * Pairs filter choices with the values sent: EXPENSES sends DEBIT, INCOME sends CREDIT.
 */
package com.calnono.one.pl.data.remote.cards.dto.request

enum class MovementTypeTransactions(val value: String) {
    ALL("ALL"),
    EXPENSES("DEBIT"),
    INCOME("CREDIT")
}
