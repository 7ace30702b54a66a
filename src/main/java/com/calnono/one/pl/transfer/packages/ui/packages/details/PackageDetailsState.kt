/*
 * Describes what the details screen can show: loading, empty, a typed error, or a list of detail
 * items with an index.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import app.selrario.model.SelraRioDetailsItem

sealed class PackageDetailsState {
    object Loading : PackageDetailsState()
    object Empty : PackageDetailsState()
    data class Error(val type: PackageErrorWithType) : PackageDetailsState()
    data class LoadedPackagesList(
        val packageDetailsList: List<SelraRioDetailsItem>,
        val selectedPosition: Int
    ) : PackageDetailsState()

    /**
     * This state has the same list shape as LoadedPackagesList but names its index position
     * instead of selectedPosition.
     */
    data class UpdateList(
        val packageDetailsList: List<SelraRioDetailsItem>,
        val position: Int
    ) : PackageDetailsState()
}
