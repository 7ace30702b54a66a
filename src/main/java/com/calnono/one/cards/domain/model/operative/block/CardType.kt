/*
 * Distinguishes credit, prepaid and debit cards.
 */
package com.calnono.one.cards.domain.model.operative.block

enum class CardType {
    CREDIT,
    PREPAID,
    DEBIT
}
