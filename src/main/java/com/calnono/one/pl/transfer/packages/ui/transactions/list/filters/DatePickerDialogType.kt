/*
 * Identifies which date, start or end, a date picker dialog edits.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

enum class DatePickerDialogType {
    START_DATE,
    END_DATE
}
