/*
 * Immutable title and icon labels produced by NavigationBarLabelsBuilder.build(). Equals compares
 * all five AnnotatedString values and hashCode hashes the same five through Objects.hash. toString
 * prints them under the NavigationBarData prefix.
 */
package com.calnono.flame.components.view.v2.navigationbar

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class InternalNavigationBarLabels(
    override val firstEndIconLabel: AnnotatedString?,
    override val secondEndIconLabel: AnnotatedString?,
    override val startIconLabel: AnnotatedString?,
    override val thirdEndIconLabel: AnnotatedString?,
    override val title: AnnotatedString?
) : NavigationBarLabels {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InternalNavigationBarLabels

        // AnnotatedString equality covers its text as well as its style ranges, so labels with the
        // same text but different spans are unequal. Two null labels count as equal.
        if (firstEndIconLabel != other.firstEndIconLabel) return false
        if (secondEndIconLabel != other.secondEndIconLabel) return false
        if (startIconLabel != other.startIconLabel) return false
        if (thirdEndIconLabel != other.thirdEndIconLabel) return false
        if (title != other.title) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal label sets hash alike.
     */
    override fun hashCode() = Objects.hash(
        firstEndIconLabel,
        secondEndIconLabel,
        startIconLabel,
        thirdEndIconLabel,
        title
    )

    override fun toString() = "NavigationBarData(" +
            "firstEndIconLabel=$firstEndIconLabel, " +
            "secondEndIconLabel=$secondEndIconLabel, " +
            "startIconLabel=$startIconLabel, " +
            "thirdEndIconLabel=$thirdEndIconLabel, " +
            "title=$title" +
            ")"
}
