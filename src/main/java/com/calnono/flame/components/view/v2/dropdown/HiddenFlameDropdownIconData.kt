/*
 * Empty defaults used by the icon builder: null optional fields and test tag, while reading
 * imageEnabled throws.
 */
package com.calnono.flame.components.view.v2.dropdown

import app.ui.wrapper.FlameImage

internal object HiddenFlameDropdownIconData : FlameDropdownIconData {

    override val testTag: String? = null
    override val imageEnabled: FlameImage
        get() = throw IllegalStateException("Hidden.")
    override val imageReadOnly: FlameImage? = null
    override val imageDisabled: FlameImage? = null
}
