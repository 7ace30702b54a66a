/*
 * Exposes the alert management screen as an internal navigation target, with its enum name as
 * navigation name.
 */
package com.calnono.one.daltedor.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class DalteDorNavigation : InternalNavigation {

    ALERTS_MANAGEMENT_HOME;

    override val navigationName: String
        get() = name

    override val deepLink: String
        get() {
            // The when has no else branch, so any new constant fails to compile until it gets a
            // deep link here.
            return when (this) {
                ALERTS_MANAGEMENT_HOME -> "alert_management"
            }
        }
}
