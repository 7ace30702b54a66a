/*
 * Declares one OAP navigation entry, giving its constant name, public flag and deep-link path as
 * InternalNavigation.
 */
package com.calnono.one.oap.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 * @property navigationName the name of the navigation action.
 */
enum class OapNavigation : InternalNavigation {
    OAP_AUTHORIZE_OPERATION;

    override val navigationName: String = name

    /**
     * The when is exhaustive, so each new constant needs a branch here and in deepLink.
     */
    override val publicNavigation: Boolean
        get() = when (this) {
            OAP_AUTHORIZE_OPERATION -> true
        }

    override val deepLink: String
        get() = when (this) {
            OAP_AUTHORIZE_OPERATION -> "authorization/oap/init"
        }

}
