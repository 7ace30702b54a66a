/*
 * Enumerates the four kinds of error option this package distinguishes.
 */
package com.calnono.one.error.ui.feature.dialog.view.adapter

enum class ErrorOptionType {
    WEB,
    PHONE,
    PG,
    ATM
}
