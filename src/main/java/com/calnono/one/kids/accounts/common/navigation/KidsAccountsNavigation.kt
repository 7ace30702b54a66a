/*
 * A single-constant enum giving one kids navigation target.
 */
package com.calnono.one.kids.accounts.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class KidsAccountsNavigation: InternalNavigation {
    KIDS_ACCOUNTS;

    /**
     * The navigation name equals the constant name, KIDS_ACCOUNTS.
     */
    override val navigationName: String = name
    override val kidsNavigation: Boolean = true
}
