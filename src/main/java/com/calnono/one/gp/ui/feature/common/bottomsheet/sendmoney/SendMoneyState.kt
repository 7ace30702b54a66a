/*
 * Holds the send-money sheet's state as immutable lists of navigation targets and option items,
 * both empty by default.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney

import com.calnono.one.domain.common.navigation.Navigation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.option.item.OptionItemDataSource

data class SendMoneyState(
    val navigations: ImmutableList<Navigation> = persistentListOf(),
    val items: ImmutableList<OptionItemDataSource> = persistentListOf(),
) {
    /**
     * Printed as State(...) rather than the class name.
     */
    override fun toString(): String = "State(navigations=$navigations, items=$items)"
}
