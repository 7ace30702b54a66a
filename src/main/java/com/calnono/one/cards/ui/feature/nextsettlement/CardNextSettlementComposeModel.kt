/*
 * Collects the next-settlement screen's content; every field is nullable and defaults to null, so
 * a caller fills only the sections it has.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import app.shortcut.CommonOptionView

data class CardNextSettlementComposeModel(
    val headerItem: SettlementHeaderItem? = null,
    val chargeInAccountItem: ChargeInAccountListItem? = null,
    val paymentTypeItem: NextSettlementSource? = null,
    val cardAssociatedItem: CardAssociatedComposeModel? = null,
    val transactions: Map<String, List<TransactionsItem>>? = null,
    val options: List<CommonOptionView>? = null,
    val faqComposeModel: FaqComposeModel? = null
)
