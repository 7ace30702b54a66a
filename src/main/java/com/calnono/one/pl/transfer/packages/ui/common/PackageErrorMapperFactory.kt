/*
 * Singleton factory whose get() and provides() build a new PackageErrorMapper on each call;
 * create() returns the object itself.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import dagger.internal.Factory

object PackageErrorMapperFactory : Factory<PackageErrorMapper> {

    @JvmStatic
    fun create(): PackageErrorMapperFactory = this

    @JvmStatic
    fun provides(): PackageErrorMapper {
        return PackageErrorMapper()
    }

    override fun get(): PackageErrorMapper = provides()
}
