/*
 * Possible results of checking an entered IBAN: empty, too short, too long or correct.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

enum class IbanValidationState {
    EMPTY,
    TOO_SHORT,
    TOO_LONG,
    CORRECT
}
