/*
 * Possible results of the length check on an entered IBAN.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

enum class IbanValidationState {
    EMPTY,
    TOO_SHORT,
    TOO_LONG,
    CORRECT
}
