/*
 * Describes a tappable action link: its text, click handler, content description, icon visibility,
 * icon and decoration colors. An implementation must supply only the text and the content
 * description. The other members have defaults: a click that does nothing, a visible icon, and
 * primary decoration colors.
 */
package app.figures

import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition

interface LinkConfig {
    val linkText: CharSequence
    val onLinkClick: () -> Unit
        get() = {}
    val linkContentDescription: CharSequence?
    val isIconVisible: Boolean
        get() = true
    val icon: ActionLinkIcon
        get() = ActionLinkIconBuilder().apply {
            setIcon(FlameImage.Resource(IconKeys.defaultLinkIcon))
            setPosition(IconPosition.LEFT)
        }.build()
    val type: ActionLinkDecoration.DecorationColors
        get() = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors
}
