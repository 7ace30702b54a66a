/*
 * Immutable holder that the data builder returns, with equality, hashing and toString over its
 * four fields.
 */
package accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class AccordionDataImpl(
    override val counter: AnnotatedString?,
    override val customContent: (@Composable () -> Unit)?,
    override val label: AnnotatedString,
    override val textContent: AnnotatedString?,
) : AccordionData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccordionDataImpl

        if (counter != other.counter) return false
        // Function values compare by their own equals. Two separately created lambdas with the
        // same body can therefore make otherwise identical instances unequal.
        if (customContent != other.customContent) return false
        if (label != other.label) return false
        if (textContent != other.textContent) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal instances share a hash code.
        return Objects.hash(counter, customContent, label, textContent)
    }

    override fun toString(): String {
        return buildString {
            append("AccordionData(")
            append("counter=$counter, ")
            append("customContent=$customContent, ")
            append("label=$label, ")
            append("textContent=$textContent")
            append(")")
        }
    }
}
