/*
 * Lists the access types that the navigation enum can attach to its screens.
 */
package com.calnono.one.torladex.domain.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * TorlaDexNavigation.getAccessTypeTo never returns TO_FINANCIAL_HEALTH_HOME.
 */
enum class TorlaDexAccessType : AccessType {
    /**
     * No navigation constant maps to this value, so it can only be supplied directly by other
     * callers.
     */
    TO_FINANCIAL_HEALTH_HOME,
    TO_RECATEGORIZE_TRANSACTION,
    TO_DATE_COMPARISON
}
