/*
 * Root navigation contract: every target exposes a name.
 */
package com.calnono.one.domain.common.navigation

interface Navigation {
    val navigationName: String
}
