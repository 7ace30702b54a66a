/*
 * Defines the two kinds of tag item a card row can hold, both as CardSubItem subtypes. Tag is a
 * mutable data record of display options. ActionLinkTag keeps its values private and read-only
 * behind getter functions.
 */
package app.ui.card

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.text.TagType

/**
 * Sealed, so a when over TagComponent must cover just Tag and ActionLinkTag. Both can stand in a
 * card's custom row.
 */
sealed interface TagComponent : CardSubItem {
    /**
     * Every field is a var, so a Tag can change after it is built. Because it is a data class,
     * equality and copy cover all fields, including modifier and the onClick lambda. Only typeTag,
     * text and modifier are required.
     */
    data class Tag(
        var typeTag: TagType,
        var text: AnnotatedString,
        var modifier: Modifier,
        var icon: FlameImage? = null,
        var onClick: (() -> Unit)? = null,
        var contentDescription: String? = null,
        var actionText: String? = null,
        var importantForAccessibility: Boolean? = null,
        var backgroundColor: Color? = null,
        var borderColor: Color? = null,
        var fontScaling: Boolean = false,
        var textStyle: TextStyle? = null,
        var iconSize: Dp? = null,
        var iconColor: Color? = null
    ): TagComponent

    /**
     * This is not a data class, so two ActionLinkTag objects are equal only when they are the same
     * instance. By default an ActionLinkTag is enabled, centered and uses NoImageType(true).
     */
    class ActionLinkTag(
        private val typeActionLink: ActionLinkType = ActionLinkType.NoImageType(true),
        private val isEnabled: Boolean = true,
        private val text: AnnotatedString,
        private val onClick: () -> Unit,
        private val textAlign: TextAlign = TextAlign.Center
    ) : TagComponent {

        fun getTypeActionLink() = typeActionLink

        fun isEnabled() = isEnabled

        fun getText() = text

        fun getOnClick() = onClick

        fun getTextAlign() = textAlign

    }
}
