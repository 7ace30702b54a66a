/*
 * Holds one FAQ accordion entry as an OfferContent with value equality written out by hand:
 * equals, hashCode and toString all cover the same four properties, so two entries match only when
 * every property matches.
 */
package faqs

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class FaqsAccordionData(
    override val counter: String,
    override val customContent: @Composable () -> Unit,
    override val label: AnnotatedString,
    override val textContent: String,
) : OfferContent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks the exact runtime class, so null or an instance of any other class returns false.
        if (FaqsAccordionData::class.java != other?.javaClass) return false
        other as FaqsAccordionData
        return counter == other.counter &&
            customContent == other.customContent &&
            label == other.label &&
            textContent == other.textContent
    }

    override fun hashCode(): Int = Objects.hash(counter, customContent, label, textContent)

    override fun toString(): String =
        "FaqsAccordionData(counter=$counter, customContent=$customContent, label=$label, textContent=$textContent)"
}
