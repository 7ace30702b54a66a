/*
 * Immutable IconDataSource holding one label. It equals another only when both are exactly
 * IconData and their labels compare equal, and hash and toString follow the label.
 */
package app.navbar.icon

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class IconData(
    override val label: AnnotatedString?
) : IconDataSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != IconData::class.java) return false
        other as IconData
        return label == other.label
    }

    override fun hashCode() = Objects.hash(label)

    override fun toString(): String {
        val label = "label=$label"
        return "IconData($label)"
    }
}
