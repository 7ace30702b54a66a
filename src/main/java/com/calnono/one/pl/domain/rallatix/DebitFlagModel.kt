/*
 * Marks a value as either DEBIT or CREDIT, with no other states.
 */
package com.calnono.one.pl.domain.rallatix

enum class DebitFlagModel {
    DEBIT,
    CREDIT
}
