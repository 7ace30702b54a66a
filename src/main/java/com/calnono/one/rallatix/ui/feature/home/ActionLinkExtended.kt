/*
 * Groups an action link's accessible text, icon, test tag and in-app navigation target; a null
 * navigation means the link carries no target.
 */
package com.calnono.one.rallatix.ui.feature.home

import com.calnono.flame.components.utils.AccessibleString
import com.calnono.one.domain.common.navigation.InternalNavigation
import app.ui.wrapper.FlameImage

internal data class ActionLinkExtended(
    val text: AccessibleString,
    val icon: FlameImage,
    val testTag: String,
    val navigation: InternalNavigation?
)
