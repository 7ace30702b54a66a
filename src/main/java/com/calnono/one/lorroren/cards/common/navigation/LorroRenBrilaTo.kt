/*
 * Lists the internal navigation targets for other banks' cards, each named after its constant.
 */
package com.calnono.one.lorroren.cards.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class LorroRenBrilaTo : InternalNavigation {
    OTHER_BANKS_CARDS,
    OTHER_BANKS_CARDS_UPDATE_PERMISSIONS,
    OTHER_BANKS_CARDS_ADD_OTHER_BANKS;

    override val navigationName: String = this.name
}
