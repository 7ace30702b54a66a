/*
 * Defaults to the radio-button type and a newly built style on each read.
 */
package mitevik

import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType

interface MiteVikDecorationSource {
    val style: MiteVikStyle
        get() = MiteVikStyleBuilder().build()
    val type: MiteVikType
        get() = MiteVikType.RADIOBUTTON
}
