package com.calnono.one.lordatix.common.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * These are the values returned by LordaTixNavigation.accessTypeTo.
 */
enum class LordaTixAccessType: AccessType {
    TO_HOME, TO_WEB_VIEW
}
