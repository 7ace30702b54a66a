/*
 * Dagger factory for PackageErrorHandlerImpl. get() takes a fresh value from each of the two
 * providers and passes both to provides(), which just calls the constructor, so every get()
 * returns a new handler. create() only wraps the providers and builds nothing until get() is
 * called.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.components.manager.loader.LoadingFragmentManager

class PackageErrorHandlerImplFactory(
    private val loadingFragmentManager: Provider<LoadingFragmentManager>,
    private val packageErrorMapper: Provider<PackageErrorMapper>,
) : Factory<PackageErrorHandlerImpl> {

    override fun get(): PackageErrorHandlerImpl = provides(loadingFragmentManager.get(), packageErrorMapper.get())

    companion object {

        @JvmStatic
        fun create(
            loadingFragmentManager: Provider<LoadingFragmentManager>,
            packageErrorMapper: Provider<PackageErrorMapper>,
        ): PackageErrorHandlerImplFactory = PackageErrorHandlerImplFactory(loadingFragmentManager, packageErrorMapper)

        @JvmStatic
        fun provides(
            loadingFragmentManager: LoadingFragmentManager,
            packageErrorMapper: PackageErrorMapper,
        ): PackageErrorHandlerImpl = PackageErrorHandlerImpl(loadingFragmentManager, packageErrorMapper)
    }
}
