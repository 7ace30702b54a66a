/*
 * Turns a package error model into an on-screen dialog. The mapper builds the message first, then
 * the fragment's loading indicator is hidden, and a DefaultPackagesDialog is shown under a fixed
 * tag. The handler is app-scoped and bound as the PackageErrorHandler.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import injection.config.AppScope
import androidx.fragment.app.Fragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.squareup.anvil.annotations.ContributesBinding
import packages.model2.PackageErrorWithTypeModel

@AppScope
@ContributesBinding(scope = AppScope::class)
class PackageErrorHandlerImpl(
    private val loadingFragmentManager: LoadingFragmentManager,
    private val packageErrorMapper: PackageErrorMapper,
) : PackageErrorHandler {

    override fun handlePackageError(fragment: Fragment, packageErrorWithTypeModel: PackageErrorWithTypeModel) {
        val errorMessage = packageErrorMapper.toErrorMessage(packageErrorWithTypeModel)
        loadingFragmentManager.hideLoading(fragment)
        // The dialog goes through childFragmentManager, so it belongs to this fragment rather than
        // to its activity.
        DefaultPackagesDialog.newInstance(errorMessage)
            .show(fragment.childFragmentManager, "tag:popupPackagesFragment")
    }
}
