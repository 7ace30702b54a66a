/*
 * Action link data (accessible text, icon, test tag, optional navigation), whose constructor and
 * copy() are both internal.
 */
package ui.summary2

import com.calnono.flame.components.utils.AccessibleString
import com.calnono.one.domain.common.navigation.InternalNavigation
import app.ui.wrapper.FlameImage

@ConsistentCopyVisibility
data class ActionLinkExtended internal constructor (
    val text: AccessibleString,
    val icon: FlameImage,
    val testTag: String,
    val navigation: InternalNavigation?,
)
