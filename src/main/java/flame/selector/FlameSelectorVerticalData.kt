/*
 * Keeps the selector's text fields private and exposes each one only through an
 * AnnotatedAccessibility property with a different name. equals and hashCode compare those exposed
 * values plus title, so two instances built with the same eight values are equal and hash alike.
 * toString prints the same values under the constructor names.
 */
package flame.selector

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

class FlameSelectorVerticalData internal constructor(
    private val additionalInfo: String?,
    private val additionalInfoValue: String?,
    private val extraInfo: String?,
    private val extraInfoValue: String?,
    private val info: String?,
    private val infoValue: AnnotatedString?,
    private val subtitle: String?,
    override val title: AnnotatedString?,
) : AnnotatedAccessibility {

    /**
     * The mapping is fixed: additionalInfo, additionalInfoValue, extraInfo, extraInfoValue, info,
     * infoValue and subtitle each feed exactly one accessibility property, so renaming or swapping
     * a constructor argument changes what is announced.
     */
    override val defaultContentDescription: String?
        get() = additionalInfo

    override val defaultStateDescription: String?
        get() = subtitle

    override val defaultAnnotatedDescription: AnnotatedString?
        get() = infoValue

    override val disabledStateDescription: String?
        get() = extraInfoValue

    override val logoContentDescription: String?
        get() = additionalInfoValue

    override val disabledContentDescription: String?
        get() = extraInfo

    override val selectedStateDescription: String?
        get() = info

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // A null other has a null class, which never matches, so equals(null) is false; any
            // other type is rejected the same way.
            javaClass != other?.javaClass -> false
            else -> {
                // The cast cannot fail, because the class check above has already matched.
                other as FlameSelectorVerticalData

                // Comparing the exposed properties is the same as comparing the private fields,
                // because each getter returns one field unchanged.
                defaultContentDescription == other.defaultContentDescription &&
                        logoContentDescription == other.logoContentDescription &&
                        disabledContentDescription == other.disabledContentDescription &&
                        disabledStateDescription == other.disabledStateDescription &&
                        selectedStateDescription == other.selectedStateDescription &&
                        defaultAnnotatedDescription == other.defaultAnnotatedDescription &&
                        defaultStateDescription == other.defaultStateDescription &&
                        title == other.title
            }
        }
    }

    override fun hashCode(): Int {
        // Objects.hash accepts null values, so missing fields hash without error, and it uses the
        // same fields as equals, so equal objects get equal hashes.
        return Objects.hash(
            defaultContentDescription,
            logoContentDescription,
            disabledContentDescription,
            disabledStateDescription,
            selectedStateDescription,
            defaultAnnotatedDescription,
            defaultStateDescription,
            title
        )
    }

    override fun toString(): String {
        // Each label uses the constructor name but prints the matching accessibility property; for
        // example additionalInfo= shows defaultContentDescription, which holds the same value.
        return "FlameSelectorVerticalData(" +
                "additionalInfo=$defaultContentDescription, " +
                "additionalInfoValue=$logoContentDescription, " +
                "extraInfo=$disabledContentDescription, " +
                "extraInfoValue=$disabledStateDescription, " +
                "info=$selectedStateDescription, " +
                "infoValue=$defaultAnnotatedDescription, " +
                "subtitle=$defaultStateDescription, " +
                "title=$title" +
                ")"
    }
}
