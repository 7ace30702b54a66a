/*
 * Lists the internal navigation targets for other banks' accounts, each identified by its
 * constant's name.
 */
package com.calnono.one.lorroren.accounts.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class LorroRenAccountsNavigation : InternalNavigation {
    OTHER_BANKS_ACCOUNTS,
    OTHER_BANKS_ACCOUNTS_UPDATE_PERMISSIONS,
    OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS;

    override val navigationName: String = this.name
}
