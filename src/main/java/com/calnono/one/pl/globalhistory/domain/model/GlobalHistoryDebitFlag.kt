/*
 * Two-valued flag separating credit from debit in the global history model.
 */
package com.calnono.one.pl.globalhistory.domain.model

enum class GlobalHistoryDebitFlag {
    CREDIT, DEBIT
}
