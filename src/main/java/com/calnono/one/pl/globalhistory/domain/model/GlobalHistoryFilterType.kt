/*
 * Three filter choices: ALL, alongside the CREDIT and DEBIT values.
 */
package com.calnono.one.pl.globalhistory.domain.model

enum class GlobalHistoryFilterType {
    ALL, CREDIT, DEBIT;
}
