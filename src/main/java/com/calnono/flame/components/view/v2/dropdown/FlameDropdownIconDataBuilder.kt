package com.calnono.flame.components.view.v2.dropdown

import app.ui.wrapper.FlameImage

/**
 * Builder for [FlameDropdownIconData]. Use when you need to assign a [FlameImage] to a dropdown
 * representing its icon.
 *
 * Sample usage
 * `val iconData = FlameDropdownIconDataBuilder()
 *     .apply { setImageEnabled(image) }
 *     .build()`
 *
 * @property imageEnabled A [FlameImage] representing the ENABLED state of an image. Mandatory.
 * @property imageDisabled A [FlameImage] representing the DISABLED state of an image.
 * @property imageReadOnly A [FlameImage] representing the READ_ONLY state of an image.
 *
 * @see FlameDropdownIconData */
class FlameDropdownIconDataBuilder {


    /**
     * Every field except imageEnabled is assigned in the constructor, so a new builder never holds
     * an unassigned optional value.
     */
    private var testTag: String?
    private lateinit var imageEnabled: FlameImage
    private var imageReadOnly: FlameImage?
    private var imageDisabled: FlameImage?

    /**
     * Assigns a [FlameImage] representing the icon to be shown on [DropdownColors.ReadOnly]
     * state.
     */
    fun setImageReadOnly(flameImage: FlameImage) {
        imageReadOnly = flameImage
    }

    /**
     * Assigns a [FlameImage] representing the icon to be shown on [DropdownColors.Disabled].
     */
    fun setImageDisabled(flameImage: FlameImage) {
        imageDisabled = flameImage
    }

    /**
     * Assigns a [FlameImage] representing the icon to be shown on [DropdownColors.Enabled] state.
     *
     * This image is mandatory.
     */
    fun setImageEnabled(flameImage: FlameImage) {
        imageEnabled = flameImage
    }

    /** Builds a [FlameDropdownIconData] from the assigned images.
     *
     * Throws [UninitializedPropertyAccessException] if the enabled [FlameImage] was not set.
     */
    fun build(): FlameDropdownIconData {
        // The current fields are copied into an immutable value, so setters called afterwards do
        // not change a value that was already built.
        return FlameDropdownIconDataValue(
            imageEnabled = imageEnabled,
            imageDisabled = imageDisabled,
            imageReadOnly = imageReadOnly,
            testTag = testTag
        )
    }

    /** Constructs a [FlameDropdownIconDataBuilder] starting from the values of [source], or with no
     * values assigned when [source] is null. */
    constructor(source: FlameDropdownIconData? = null) {
        // The fallbacks from HiddenFlameDropdownIconData are null, so a builder made without a
        // source starts empty.
        testTag = source?.testTag ?: HiddenFlameDropdownIconData.testTag
        // This guard is needed because HiddenFlameDropdownIconData.imageEnabled throws. Without a
        // source, imageEnabled stays unset until setImageEnabled is called.
        if (source != null) {
            imageEnabled = source.imageEnabled
        }
        imageDisabled = source?.imageDisabled ?: HiddenFlameDropdownIconData.imageDisabled
        imageReadOnly = source?.imageReadOnly ?: HiddenFlameDropdownIconData.imageReadOnly
    }

}
