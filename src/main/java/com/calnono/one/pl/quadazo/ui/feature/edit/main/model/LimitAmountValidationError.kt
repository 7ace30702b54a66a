/*
 * Three reasons a limit amount check fails: empty, too high, too low.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main.model

enum class LimitAmountValidationError {
    EMPTY,
    TOO_HIGH,
    TOO_LOW;
}
