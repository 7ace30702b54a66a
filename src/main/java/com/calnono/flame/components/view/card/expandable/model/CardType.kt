/*
 * Lists the three kinds of card: debit, credit and prepaid.
 */
package com.calnono.flame.components.view.card.expandable.model

enum class CardType {
    DEBIT,
    CREDIT,
    PREPAID
}
