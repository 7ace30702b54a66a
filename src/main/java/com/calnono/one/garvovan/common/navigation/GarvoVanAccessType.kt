package com.calnono.one.garvovan.common.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * These values are what GarvoVanNavigation.accessTypeTo returns for its first three
 * entries.
 */
enum class GarvoVanAccessType : AccessType {
    TO_BILLS_AND_SUBSCRIPTIONS_HOME,
    TO_BILLS_AND_SUBSCRIPTIONS_LAST_MONTHS_SUBSCRIPTIONS,
    TO_BILLS_AND_SUBSCRIPTIONS_SUBSCRIPTION_DETAILS
}
