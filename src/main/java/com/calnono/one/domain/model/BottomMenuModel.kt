/*
 * A bottom menu entry: an internal navigation target plus an optional icon image.
 */
package com.calnono.one.domain.model

import com.calnono.one.domain.common.navigation.InternalNavigation

data class BottomMenuModel(
    val navigation: InternalNavigation,
    val iconImage: String? = null
)
