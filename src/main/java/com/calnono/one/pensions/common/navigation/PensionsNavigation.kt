/*
 * Defines pension navigation targets, each using its enum constant's name as navigationName.
 */
package com.calnono.one.pensions.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PensionsNavigation : InternalNavigation {
    PENSIONS_HOME;

    override val navigationName: String = name
}
