/*
 * Describes the states of the package edit screen: loading, empty, a typed error, a date-grouped
 * list with a selection count, a refresh flag and a delete-button flag, and the outcome of closing
 * or deleting packages.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

import lorvobex.DateGroupModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed class SelraRioEditState {
    object Loading : SelraRioEditState()
    object Empty : SelraRioEditState()
    data class Error(val type: PackageErrorWithType) : SelraRioEditState()
    data class LoadedPackagesList(
        val packageList: List<DateGroupModel>,
        val selectedCount: Int,
        val forceRefresh: Boolean,
        val deleteButtonEnable: Boolean
    ) : SelraRioEditState()

    //Close
    data class ClosedSinglePackages(val singleBatchName: String? = null) :
        SelraRioEditState()

    /**
     * The single-package results hold an optional batch name, null by default, while the results
     * for many packages carry two counts, success and all.
     */
    data class ClosedManyPackages(val success: Int, val all: Int) : SelraRioEditState()

    //Delete
    data class DeletedSinglePackages(val singleBatchName: String? = null) :
        SelraRioEditState()

    data class DeletedManyPackages(val success: Int, val all: Int) : SelraRioEditState()
}
