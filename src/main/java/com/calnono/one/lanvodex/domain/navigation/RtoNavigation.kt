/*
 * Defines the RTO navigation targets. Each reports its enum name as navigationName, and only
 * WEBVIEW_NAVIGATION sets kidsNavigation to true.
 */
package com.calnono.one.lanvodex.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class RtoNavigation: InternalNavigation {
    WEBVIEW_NAVIGATION,
    CHANGE_USER_PREF;

    override val navigationName: String = name
    override val kidsNavigation: Boolean
        get() = when(this) {
            WEBVIEW_NAVIGATION -> true
            else -> false
        }
}
