/*
 * Declares one navigation destination, OAP_START, whose navigationName is its enum constant name.
 */
package com.calnono.one.pl.oap.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandOapNavigation : InternalNavigation {
    OAP_START
    ;

    override val navigationName: String
        get() = name
}
