/*
 * Lists the states of a package-creation screen: Initial and Loading, Created with success, error
 * and total-move counts, a default package date, a button's enabled flag, and a typed Error.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.create

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed interface CreatePackageState {
    object Loading : CreatePackageState
    data class Error(val type: PackageErrorWithType) : CreatePackageState
    data class Created(val successCount: Int, val errorCount: Int, val totalMoveSize: Int) :
        CreatePackageState

    data class DataInitialized(val packageDefaultDate: String) : CreatePackageState
    object Initial : CreatePackageState
    data class ButtonState(val isEnabled: Boolean) : CreatePackageState

}
