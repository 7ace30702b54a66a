/*
 * Maps each movement filter to its wire string: expenses send DEBIT and income sends CREDIT.
 */
package com.calnono.one.pl.data.remote.accounts.dto.request

enum class MovementTypeTransactions(val value: String) {
    ALL("ALL"),
    EXPENSES("DEBIT"),
    INCOME("CREDIT")

}
