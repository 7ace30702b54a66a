/*
 * Immutable set of five optional click callbacks produced by
 * NavigationBarInteractionBuilder.build(), with equality, hashing and toString defined over all
 * five.
 */
package com.calnono.flame.components.view.v2.navigationbar

import java.util.Objects

internal class InternalNavigationBarInteraction(
    override val firstEndIconOnClick: (() -> Unit)?,
    override val infoIconOnClick: (() -> Unit)?,
    override val secondEndIconOnClick: (() -> Unit)?,
    override val startIconOnClick: (() -> Unit)?,
    override val thirdEndIconOnClick: (() -> Unit)?
) : NavigationBarInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InternalNavigationBarInteraction

        // Function values compare with their own equals. Two separately created lambdas with
        // identical bodies are normally unequal, so an interaction rebuilt with fresh lambdas does
        // not equal the previous one.
        if (firstEndIconOnClick != other.firstEndIconOnClick) return false
        if (infoIconOnClick != other.infoIconOnClick) return false
        if (secondEndIconOnClick != other.secondEndIconOnClick) return false
        if (startIconOnClick != other.startIconOnClick) return false
        if (thirdEndIconOnClick != other.thirdEndIconOnClick) return false
        return true
    }

    /**
     * Hashing follows the same five references as equals, so the two stay consistent; null
     * handlers contribute 0.
     */
    override fun hashCode() = Objects.hash(
        firstEndIconOnClick,
        infoIconOnClick,
        secondEndIconOnClick,
        startIconOnClick,
        thirdEndIconOnClick
    )

    override fun toString() = "NavigationBarInteraction(" +
            "firstEndIconOnClick=$firstEndIconOnClick, " +
            "infoIconOnClick=$infoIconOnClick, " +
            "secondEndIconOnClick=$secondEndIconOnClick, " +
            "startIconOnClick=$startIconOnClick, " +
            "thirdEndIconOnClick=$thirdEndIconOnClick" +
            ")"
}
