/*
 * Holds an alert's icon, title, description and up to four optional buttons (left, right,
 * principal and bottom). Each button has a text, an action taking Unit and a content description,
 * and all of these are nullable and mutable. equals, hashCode and toString are written by hand
 * over all seventeen properties in declaration order, so instances compare by content. Because the
 * properties are vars, changing one after an instance is placed in a hash-based collection changes
 * its hash.
 */
package alert

import app.common.kotlin.ApiMarker as c_2
@c_2
class OneAlertWrapper(
    var icon: Int? = null,
    var title: CharSequence? = null,
    var titleContentDescription: CharSequence? = null,
    var description: CharSequence? = null,
    var subtitleContentDescription: CharSequence? = null,
    var buttonLeftText: CharSequence? = null,
    var buttonLeftAction: ((Unit) -> Unit)? = null,
    var buttonLeftContentDescription: CharSequence? = null,
    var buttonRightText: CharSequence? = null,
    var buttonRightAction: ((Unit) -> Unit)? = null,
    var buttonRightContentDescription: CharSequence? = null,
    var buttonPrincipalText: CharSequence? = null,
    var buttonPrincipalAction: ((Unit) -> Unit)? = null,
    var buttonContentDescription: CharSequence? = null,
    var buttonBottomText: CharSequence? = null,
    var buttonBottomAction: ((Unit) -> Unit)? = null,
    var buttonBottomContentDescription: CharSequence? = null
) {
    /**
     * Two wrappers are equal only when each of the seventeen properties is equal by ==, which
     * treats two nulls as equal. The checks run in declaration order, and the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips every property check when an instance is compared with
        // itself.
        if (this === other) return true
        // This rejects null and any object that isn't a OneAlertWrapper, and it enables the smart
        // cast used by the property checks below.
        if (other !is OneAlertWrapper) return false

        if (icon != other.icon) return false
        // The title and the other CharSequence properties use their own equals, so a String and a
        // StringBuilder with the same text compare unequal.
        if (title != other.title) return false
        if (titleContentDescription != other.titleContentDescription) return false
        if (description != other.description) return false
        if (subtitleContentDescription != other.subtitleContentDescription) return false
        if (buttonLeftText != other.buttonLeftText) return false
        // Actions are function objects compared with equals, so separately created lambdas with
        // the same body generally count as different.
        if (buttonLeftAction != other.buttonLeftAction) return false
        if (buttonLeftContentDescription != other.buttonLeftContentDescription) return false
        if (buttonRightText != other.buttonRightText) return false
        if (buttonRightAction != other.buttonRightAction) return false
        if (buttonRightContentDescription != other.buttonRightContentDescription) return false
        if (buttonPrincipalText != other.buttonPrincipalText) return false
        if (buttonPrincipalAction != other.buttonPrincipalAction) return false
        if (buttonContentDescription != other.buttonContentDescription) return false
        if (buttonBottomText != other.buttonBottomText) return false
        if (buttonBottomAction != other.buttonBottomAction) return false
        if (buttonBottomContentDescription != other.buttonBottomContentDescription) return false

        return true
    }

    /**
     * Combines the same properties as equals, in the same order, by multiplying by 31 and mapping
     * null to 0, so equal wrappers get equal hashes.
     */
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        // For example, with icon = 5, title = "A" and everything else null, the result starts at 5
        // and becomes 31 * 5 + 65 = 220 here. Each later null step then multiplies by 31 and adds
        // 0.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleContentDescription?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (subtitleContentDescription?.hashCode() ?: 0)
        result = 31 * result + (buttonLeftText?.hashCode() ?: 0)
        // Action hashes come from the function objects themselves, which keeps them consistent
        // with the action comparison in equals.
        result = 31 * result + (buttonLeftAction?.hashCode() ?: 0)
        result = 31 * result + (buttonLeftContentDescription?.hashCode() ?: 0)
        result = 31 * result + (buttonRightText?.hashCode() ?: 0)
        result = 31 * result + (buttonRightAction?.hashCode() ?: 0)
        result = 31 * result + (buttonRightContentDescription?.hashCode() ?: 0)
        result = 31 * result + (buttonPrincipalText?.hashCode() ?: 0)
        result = 31 * result + (buttonPrincipalAction?.hashCode() ?: 0)
        result = 31 * result + (buttonContentDescription?.hashCode() ?: 0)
        result = 31 * result + (buttonBottomText?.hashCode() ?: 0)
        result = 31 * result + (buttonBottomAction?.hashCode() ?: 0)
        result = 31 * result + (buttonBottomContentDescription?.hashCode() ?: 0)
        // Int multiplication wraps silently on overflow, so large intermediate values just wrap
        // around instead of failing.
        return result
    }

    /**
     * Lists all seventeen properties as name=value in declaration order. Nulls print as null, and
     * actions print their function object's default string without being invoked.
     */
    override fun toString(): String {
        return "OneAlertWrapper(" +
            "icon=$icon, " +
            "title=$title, " +
            "titleContentDescription=$titleContentDescription, " +
            "description=$description, " +
            "subtitleContentDescription=$subtitleContentDescription, " +
            "buttonLeftText=$buttonLeftText, " +
            "buttonLeftAction=$buttonLeftAction, " +
            "buttonLeftContentDescription=$buttonLeftContentDescription, " +
            "buttonRightText=$buttonRightText, " +
            "buttonRightAction=$buttonRightAction, " +
            "buttonRightContentDescription=$buttonRightContentDescription, " +
            "buttonPrincipalText=$buttonPrincipalText, " +
            "buttonPrincipalAction=$buttonPrincipalAction, " +
            "buttonContentDescription=$buttonContentDescription, " +
            "buttonBottomText=$buttonBottomText, " +
            "buttonBottomAction=$buttonBottomAction, " +
            "buttonBottomContentDescription=$buttonBottomContentDescription" +
            ")"
    }
}
