/*
 * Funds access types; FundsNavigation maps its my-business home destination to one of them.
 */
package com.calnono.one.funds.domain.navigation

import com.calnono.one.domain.type.access.AccessType

enum class FundAccessType : AccessType {
    TO_FUNDS_HOME_MY_BUSINESS,
    TO_FILTER
}
