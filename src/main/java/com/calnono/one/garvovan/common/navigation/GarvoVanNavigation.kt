/*
 * Names this feature's internal navigation targets. Each entry's navigationName is its enum name.
 */
package com.calnono.one.garvovan.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class GarvoVanNavigation : InternalNavigation {
    BILLS_AND_SUBSCRIPTIONS,
    BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTIONS_LAST_MONTHS,
    BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS,
    BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION,
    BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION,
    BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION,
    BILLS_AND_SUBSCRIPTION_GENERATE_PDF;

    override val navigationName: String = name

    /**
     * Only BILLS_AND_SUBSCRIPTIONS has a deep link; every other entry gets the empty string, not
     * null.
     */
    override val deepLink: String
        get() = when (this) {
            BILLS_AND_SUBSCRIPTIONS -> "bs"
            else -> ""
        }

    /**
     * Only the first three entries map to an access type, one GarvoVanAccessType value each. The
     * cancel, pause, resume and PDF entries return null.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            BILLS_AND_SUBSCRIPTIONS -> GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_HOME
            BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTIONS_LAST_MONTHS -> GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_LAST_MONTHS_SUBSCRIPTIONS
            BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS -> GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_SUBSCRIPTION_DETAILS
            else -> null
        }
}
