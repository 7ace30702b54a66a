/*
 * Holds the decoration built by the decoration builder as an immutable value. A null
 * titleTextStyle is kept as null here, not replaced by a default.
 */
package app.transaction.header

import androidx.compose.ui.text.TextStyle
import java.util.Objects

/**
 * @property titleTextStyle Provides the title style of the section. Defaults to [FlameComposeTextStyle.h5Bold]
 */
internal class DecorationValues(
    override val titleTextStyle: TextStyle?,
) : TransactionSectionHeaderDecoration {

    override fun toString(): String = "TransactionSectionHeaderDecoration(titleTextStyle=$titleTextStyle)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so EmptyDecoration never equals an instance even when both
        // styles are null.
        if (javaClass != other?.javaClass) return false

        other as DecorationValues

        return titleTextStyle == other.titleTextStyle
    }

    override fun hashCode(): Int = Objects.hash(titleTextStyle)
}
