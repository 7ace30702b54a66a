/*
 * Immutable holder for a badge's content description and accessibility importance, made by the
 * builder's build method.
 */
package app.badge

import java.util.Objects

internal class BadgeAccessibility(
    override val contentDescription: String?,
    override val importantForAccessibility: Boolean?
) : BadgeAccessibilitySource {
    /**
     * Equal only to an object of exactly this runtime class whose two fields are both equal, nulls
     * included; hashCode hashes the same two fields, so equal objects hash alike, e.g. two ("New",
     * true) instances.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (
                other?.javaClass == javaClass &&
                    (other as? BadgeAccessibility).let {
                        contentDescription == it?.contentDescription &&
                            importantForAccessibility == it?.importantForAccessibility
                    }
                )
    }

    override fun hashCode(): Int {
        return Objects.hash(this.contentDescription, this.importantForAccessibility)
    }

    override fun toString(): String {
        return "BadgeAccessibility(" +
            "contentDescription=$contentDescription, " +
            "importantForAccessibility=$importantForAccessibility" +
            ")"
    }
}
