/*
 * Maps the movement filter to the value sent; expenses send DEBIT and income sends CREDIT.
 */
package com.calnono.one.pl.data.remote.rallatix.dto.request

enum class MovementTypeTransactions(val value: String) {
    ALL("ALL"),
    EXPENSES("DEBIT"),
    INCOME("CREDIT")
}
