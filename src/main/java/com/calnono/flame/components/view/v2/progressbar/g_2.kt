/*
 * Value holder returned by the accessibility builder, with equality, hashing and text form based
 * on both descriptions.
 */
package com.calnono.flame.components.view.v2.progressbar

import androidx.compose.runtime.Immutable
import java.util.Objects

@Immutable
internal class ProgressBarAccessibilityData(
    override val contentDescription: String?,
    override val linkActionTextContentDescription: String?
) : ProgressBarAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass makes only objects of exactly this class equal, never another
        // ProgressBarAccessibility with the same texts.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ProgressBarAccessibilityData
        return contentDescription == other.contentDescription &&
            linkActionTextContentDescription == other.linkActionTextContentDescription
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(contentDescription, linkActionTextContentDescription)
    }

    override fun toString(): String {
        val contentDescriptionText = "contentDescription=$contentDescription, "
        val linkActionText = "linkActionTextContentDescription=$linkActionTextContentDescription"
        return "ProgressBarAccessibility(" + contentDescriptionText + linkActionText + ")"
    }
}
