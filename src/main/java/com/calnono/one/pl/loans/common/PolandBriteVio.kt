/*
 * Lists internal navigation targets; each constant maps to a fixed deep-link string and uses its
 * own constant name as its navigation name.
 */
package com.calnono.one.pl.loans.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandBriteVio : InternalNavigation {
    SHORTCUT_LOAN_SCHEDULE;

    override val deepLink: String
        get() = when (this) {
            SHORTCUT_LOAN_SCHEDULE -> "shortcut_loan_schedule"
        }

    override val navigationName: String = this.name
}
