/*
 * Enumerates the confirm-package screen's states. Five are stateless singletons compared by
 * identity, while Error alone carries data, a PackageErrorWithType, and compares by that value.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed class ConfirmPackageState {
    object ConfirmPackageStateIdle : ConfirmPackageState()
    object ConfirmPackageStateLoading : ConfirmPackageState()
    object ConfirmPackageStateSuccess : ConfirmPackageState()
    data class Error(val type: PackageErrorWithType) : ConfirmPackageState()
    object ConfirmPackageStateEmpty : ConfirmPackageState()
    object ConfirmPackageStateCancelled : ConfirmPackageState()
}
