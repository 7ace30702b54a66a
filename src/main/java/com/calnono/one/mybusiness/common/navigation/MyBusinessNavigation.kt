/*
 * Defines the two internal navigation targets; each reports its constant name as navigationName
 * (e.g. MY_BUSINESS) and a fixed deepLink chosen per constant.
 */
package com.calnono.one.mybusiness.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class MyBusinessNavigation : InternalNavigation {
    MY_BUSINESS,
    MORE_OPTIONS;

    override val navigationName: String get() = name

    override val deepLink: String
        get() = when (this) {
            MY_BUSINESS -> "mybusiness"
            MORE_OPTIONS -> ""
        }
}
