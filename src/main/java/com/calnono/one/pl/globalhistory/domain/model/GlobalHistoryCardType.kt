/*
 * Enumerates the three card kinds used by the global history domain model.
 */
package com.calnono.one.pl.globalhistory.domain.model

enum class GlobalHistoryCardType {
    DEBIT, CREDIT, OTHER
}
