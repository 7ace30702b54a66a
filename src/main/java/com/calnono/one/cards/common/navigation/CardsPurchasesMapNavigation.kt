/*
 * Declares a single navigation target whose navigationName is its constant name,
 * "CARD_PURCHASE_MAP".
 */
package com.calnono.one.cards.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class CardsPurchasesMapNavigation : InternalNavigation {
    CARD_PURCHASE_MAP;

    override val navigationName: String = this.name
}
