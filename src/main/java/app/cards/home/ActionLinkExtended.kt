/*
 * Immutable data holder for an action link's accessible text, icon, test tag and optional
 * navigation target.
 */
package app.cards.home

import com.calnono.flame.components.utils.AccessibleString
import com.calnono.one.domain.common.navigation.InternalNavigation
import app.ui.wrapper.FlameImage

data class ActionLinkExtended(
    val text: AccessibleString,
    val icon: FlameImage,
    val testTag: String,
    val navigation: InternalNavigation?
)
