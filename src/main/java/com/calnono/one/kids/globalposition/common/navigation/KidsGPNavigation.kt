/*
 * A single-constant enum giving one kids navigation target, named after its constant.
 */
package com.calnono.one.kids.globalposition.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class KidsGPNavigation: InternalNavigation {
    KIDS_GLOBAL_POSITION;

    /**
     * Resolves to KIDS_GLOBAL_POSITION.
     */
    override val navigationName: String = name
    override val kidsNavigation: Boolean = true
}
