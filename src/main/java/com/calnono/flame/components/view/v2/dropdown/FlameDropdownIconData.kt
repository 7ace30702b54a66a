package com.calnono.flame.components.view.v2.dropdown

import app.ui.wrapper.FlameImage

/**
 * Container of [FlameImage] for showing an icon within a dropdown.
 * You can instance a [FlameDropdownIconData] using its [FlameDropdownIconDataBuilder].
 *
 * @property imageEnabled a [FlameImage] representing an ENABLED icon
 * @property imageDisabled a [FlameImage] representing a DISABLED icon.
 * @property imageReadOnly a [FlameImage] representing a READ_ONLY icon.
 * @property testTag A String identification for UI testing purposes. Not required. */
interface FlameDropdownIconData {
    val testTag: String?
    val imageEnabled: FlameImage
    /**
     * Only the enabled image is required; the read-only and disabled images may be null.
     */
    val imageReadOnly: FlameImage?
    val imageDisabled: FlameImage?
}
