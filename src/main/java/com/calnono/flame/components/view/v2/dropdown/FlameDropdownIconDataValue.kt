/*
 * Holds the icon images and test tag produced by FlameDropdownIconDataBuilder.build, with value
 * equality so that two instances built from equal images and tag compare equal.
 */
package com.calnono.flame.components.view.v2.dropdown

import java.util.Objects
import app.ui.wrapper.FlameImage

internal class FlameDropdownIconDataValue(
    override val imageDisabled: FlameImage?,
    override val imageEnabled: FlameImage,
    override val imageReadOnly: FlameImage?,
    override val testTag: String?,
) : FlameDropdownIconData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means another FlameDropdownIconData implementation holding
        // identical values is never equal to this one.
        if (FlameDropdownIconDataValue::class.java != other?.javaClass) return false
        other as FlameDropdownIconDataValue
        return imageDisabled == other.imageDisabled &&
            imageEnabled == other.imageEnabled &&
            imageReadOnly == other.imageReadOnly &&
            testTag == other.testTag
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    override fun hashCode(): Int = Objects.hash(imageDisabled, imageEnabled, imageReadOnly, testTag)

    override fun toString(): String =
        "FlameDropdownIconData(imageDisabled=$imageDisabled, imageEnabled=$imageEnabled, " +
            "imageReadOnly=$imageReadOnly, testTag=$testTag)"
}
