/*
 * Dagger factory object whose get and create each construct a fresh LoadingViewModelManager with
 * no caching; getInstance returns the object itself.
 */
package com.calnono.one.components.manager.loader

import dagger.internal.Factory

object LoadingViewModelManagerFactory: Factory<LoadingViewModelManager> {
    @JvmStatic
    fun getInstance(): LoadingViewModelManagerFactory
            = this

    @JvmStatic
    fun create(): LoadingViewModelManager
            = LoadingViewModelManager()

    override fun get(): LoadingViewModelManager
            = create()
}
