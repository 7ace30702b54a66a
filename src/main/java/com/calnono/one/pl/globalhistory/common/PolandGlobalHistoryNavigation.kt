/*
 * Defines a single internal navigation target whose deep link is a fixed string and whose
 * navigation name is its own constant name.
 */
package com.calnono.one.pl.globalhistory.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandGlobalHistoryNavigation : InternalNavigation {
    TRANSACTION_HISTORY;

    override val deepLink: String
        get() = when (this) {
            TRANSACTION_HISTORY -> "transaction_history"
        }

    override val navigationName: String = name
}
