/*
 * Records the chosen package type, BASIC by default, and whether it was edited.
 */
package com.calnono.one.daltedor.ui.model

data class DalteDorPackageItem(
    var packageType: DalteDorProductPackageType =
        DalteDorProductPackageType.BASIC,
    val isEdited: Boolean = false,
)
