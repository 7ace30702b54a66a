/*
 * Immutable AccessibilityConfig returned by AccessibilityBuilder.build, holding the eight settings
 * as constructor properties. equals, hashCode and toString are written out over all eight fields,
 * which gives the class value semantics. Because the class is internal, code outside this module
 * gets instances only through the builder.
 */
package app.figures

import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

internal class SummaryItemAccessibility(
    override val additionalInfoContentDescription: String?,
    override val descriptionContentDescription: String?,
    override val descriptionFocusRequester: FocusRequester?,
    override val fontScaling: Boolean,
    override val labelContentDescription: String?,
    override val labelFocusRequester: FocusRequester?,
    override val textContentDescription: String?,
    override val textFocusRequester: FocusRequester?
) : AccessibilityConfig {

    /**
     * Identity is checked first. After that the runtime class must match exactly, so another
     * AccessibilityConfig such as DefaultAccessibility is never equal to a built instance, even
     * when every value matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SummaryItemAccessibility
        // Strings compare by content, while the FocusRequester fields compare through
        // FocusRequester's own equals.
        return additionalInfoContentDescription == other.additionalInfoContentDescription &&
            descriptionContentDescription == other.descriptionContentDescription &&
            descriptionFocusRequester == other.descriptionFocusRequester &&
            fontScaling == other.fontScaling &&
            labelContentDescription == other.labelContentDescription &&
            labelFocusRequester == other.labelFocusRequester &&
            textContentDescription == other.textContentDescription &&
            textFocusRequester == other.textFocusRequester
    }

    /**
     * Objects.hash boxes fontScaling and combines the same eight values that equals compares, so
     * configs that are equal always hash equally.
     */
    override fun hashCode(): Int =
        Objects.hash(
            additionalInfoContentDescription,
            descriptionContentDescription,
            descriptionFocusRequester,
            fontScaling,
            labelContentDescription,
            labelFocusRequester,
            textContentDescription,
            textFocusRequester
        )

    /**
     * Prints every field by name. The focus requesters appear through their own toString.
     */
    override fun toString(): String =
        "SummaryItemAccessibility(additionalInfoContentDescription=$additionalInfoContentDescription, " +
            "descriptionContentDescription=$descriptionContentDescription, " +
            "descriptionFocusRequester=$descriptionFocusRequester, " +
            "fontScaling=$fontScaling, " +
            "labelContentDescription=$labelContentDescription, " +
            "labelFocusRequester=$labelFocusRequester, " +
            "textContentDescription=$textContentDescription, " +
            "textFocusRequester=$textFocusRequester)"
}
