/*
 * Lists this module's internal navigation target as a single enum entry.
 */
package com.calnono.one.zenvevel.ui.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class ZenveVelNavigation : InternalNavigation {
    HYBRID_WEBVIEW;

    /**
     * Returns the constant's name, so renaming HYBRID_WEBVIEW changes this value.
     */
    override val navigationName: String
        get() = this.name
}
