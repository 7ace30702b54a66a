/*
 * Lists the savings-area navigation destinations; each entry's navigationName is its own enum
 * constant name, e.g. "TRANSACTION_PDF".
 */
package com.calnono.one.rallatix.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class QuavaVioNavigation : InternalNavigation {
    SAVINGS_HOME, SAVINGS_ACCOUNT_DETAIL, TRANSACTION_SEARCH, TRANSACTION_FILTER, TRANSACTION_PDF;

    override val navigationName: String = name
}
