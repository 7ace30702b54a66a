package app.transaction.header

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.resource.SectionAction
import java.util.Objects

/**
 * Class representing the values to use in TransactionSectionHeader
 *
 * @property title represents the title of the section
 * @property action represents the action that will be rendered at the right of the section header
 */
internal class HeaderData(
    override val action: SectionAction?,
    override val title: AnnotatedString?,
) : TransactionSectionHeaderData {

    /**
     * Prints under the interface name, not under HeaderData.
     */
    override fun toString(): String = "TransactionSectionHeaderData(action=$action, title=$title)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so this is never equal to EmptyHeaderData, even when both
        // fields are null.
        if (javaClass != other?.javaClass) return false

        other as HeaderData

        if (action != other.action) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = Objects.hash(action, title)
}
