/*
 * Enumerates three card kinds, credit, prepaid and debit, as a closed set.
 */
package com.calnono.one.lorroren.domain.model

enum class CardType {
    CREDIT,
    PREPAID,
    DEBIT
}
