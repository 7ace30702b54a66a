/*
 * Dagger factory for SharedPackagesViewModel. get and create each build a new instance with no
 * dependencies, and instance returns the object itself.
 */
package com.calnono.one.pl.transfer.packages.ui

import dagger.internal.Factory

object SharedPackagesViewModelFactory : Factory<SharedPackagesViewModel> {
    @JvmStatic
    fun instance(): SharedPackagesViewModelFactory = this

    @JvmStatic
    fun create(): SharedPackagesViewModel {
        return SharedPackagesViewModel()
    }

    override fun get(): SharedPackagesViewModel = create()
}
