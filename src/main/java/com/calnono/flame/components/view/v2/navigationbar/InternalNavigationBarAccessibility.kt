/*
 * Immutable holder of the seven accessibility values that
 * NavigationBarAccessibilityBuilder.build() produces. Equality, hashing and toString all walk the
 * same seven properties. As a result, two instances built from equal values compare equal and hash
 * alike.
 */
package com.calnono.flame.components.view.v2.navigationbar

import java.util.Objects

internal class InternalNavigationBarAccessibility(
    override val firstEndIconContentDescription: String?,
    override val importantForAccessibility: Boolean?,
    override val infoIconContentDescription: String?,
    override val secondEndIconContentDescription: String?,
    override val startIconContentDescription: String?,
    override val thirdEndIconContentDescription: String?,
    override val titleContentDescription: String?,
) : Accessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes any object of another class unequal, including
        // DefaultNavigationBarAccessibility when it holds the same nulls. A null other also fails
        // here, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false
        other as InternalNavigationBarAccessibility

        if (firstEndIconContentDescription != other.firstEndIconContentDescription) return false
        if (importantForAccessibility != other.importantForAccessibility) return false
        if (infoIconContentDescription != other.infoIconContentDescription) return false
        if (secondEndIconContentDescription != other.secondEndIconContentDescription) return false
        if (startIconContentDescription != other.startIconContentDescription) return false
        if (thirdEndIconContentDescription != other.thirdEndIconContentDescription) return false
        if (titleContentDescription != other.titleContentDescription) return false
        return true
    }

    /**
     * Objects.hash runs over the same seven values that equals checks, which keeps hashCode
     * consistent with equality. Null entries contribute 0, so an all-null instance still hashes
     * deterministically.
     */
    override fun hashCode() = Objects.hash(
        firstEndIconContentDescription,
        importantForAccessibility,
        infoIconContentDescription,
        secondEndIconContentDescription,
        startIconContentDescription,
        thirdEndIconContentDescription,
        titleContentDescription
    )

    /**
     * The printed prefix is NavigationBarAccessibility, not the class name.
     */
    override fun toString() = "NavigationBarAccessibility(" +
            "firstEndIconContentDescription=$firstEndIconContentDescription, " +
            "importantForAccessibility=$importantForAccessibility, " +
            "infoIconContentDescription=$infoIconContentDescription, " +
            "secondEndIconContentDescription=$secondEndIconContentDescription, " +
            "startIconContentDescription=$startIconContentDescription, " +
            "thirdEndIconContentDescription=$thirdEndIconContentDescription, " +
            "titleContentDescription=$titleContentDescription" +
            ")"
}
