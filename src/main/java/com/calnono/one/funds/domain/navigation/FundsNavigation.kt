/*
 * Funds screens as internal navigation destinations, each named by its enum constant.
 */
package com.calnono.one.funds.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class FundsNavigation : InternalNavigation {
    FUNDS_HOME,
    FUNDS_HOME_MY_BUSINESS,
    FUND_FILTERS,
    SUB_PRODUCT_SIDEBAR_FUNDS;

    override val navigationName: String = name

    /**
     * Only FUNDS_HOME_MY_BUSINESS requires an access type; every other destination returns null.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            FUNDS_HOME_MY_BUSINESS -> FundAccessType.TO_FUNDS_HOME_MY_BUSINESS
            else -> null
        }
}
