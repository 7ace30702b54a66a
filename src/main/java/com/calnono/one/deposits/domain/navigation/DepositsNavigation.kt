/*
 * Names deposit navigation targets for internal navigation.
 */
package com.calnono.one.deposits.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class DepositsNavigation : InternalNavigation {

    DEPOSITS_HOME;

    /**
     * Yields "DEPOSITS_HOME" for the sole constant.
     */
    override val navigationName = this.name
}
