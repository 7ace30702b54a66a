/*
 * Internal LanviLix navigation entries, each mapped to the LanviLixAccessType it targets and named
 * after its enum constant.
 */
package com.calnono.one.lanvilix.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

/**
 * Navegación interna de LanviLix.
 *
 * Añadir [InternalNavigation.deepLink] cuando el Feature proporciona uno.
 */
enum class LanviLixNavigation : InternalNavigation {
    REGULAR_RETAILERS,
    REGULAR_RETAILERS_MY_BUSINESS_LAST_MONTH,
    REGULAR_RETAILERS_MY_BUSINESS_RETAILER_DETAILS;

    /**
     * Because the name is the constant's name, renaming an entry changes the navigationName that
     * consumers see.
     */
    override val navigationName: String = name

    override val accessTypeTo: AccessType
        get() = when(this@LanviLixNavigation){
            REGULAR_RETAILERS -> LanviLixAccessType.TO_REGULAR_RETAILERS_HOME
            REGULAR_RETAILERS_MY_BUSINESS_LAST_MONTH -> LanviLixAccessType.TO_REGULAR_RETAILERS_LAST_YEAR_MY_BUSINESS
            REGULAR_RETAILERS_MY_BUSINESS_RETAILER_DETAILS -> LanviLixAccessType.TO_REGULAR_RETAILERS_MY_BUSINESS_RETAILER_DETAILS
        }
}
