package com.calnono.one.lanvilix.common.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * Each value is the target of exactly one LanviLixNavigation entry.
 */
enum class LanviLixAccessType: AccessType {
    TO_REGULAR_RETAILERS_HOME,
    TO_REGULAR_RETAILERS_LAST_YEAR_MY_BUSINESS,
    TO_REGULAR_RETAILERS_MY_BUSINESS_RETAILER_DETAILS;
}
