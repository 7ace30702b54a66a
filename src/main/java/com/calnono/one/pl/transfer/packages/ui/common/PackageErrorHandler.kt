package com.calnono.one.pl.transfer.packages.ui.common

import androidx.fragment.app.Fragment
import packages.model2.PackageErrorWithTypeModel

/**
 * Kotlin overrides cannot redeclare the default argument. Callers get it through this interface
 * type.
 */
interface PackageErrorHandler {

    /**
     * Without an explicit error model, a default one from PackageErrorWithTypeModel.create() is used.
     * */
    fun handlePackageError(
        fragment: Fragment,
        packageErrorWithTypeModel: PackageErrorWithTypeModel = PackageErrorWithTypeModel.create()
    )
}
