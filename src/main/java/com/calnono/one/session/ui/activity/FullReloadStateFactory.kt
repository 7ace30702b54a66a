/*
 * Singleton factory for FullReloadState; create returns this object, and get builds a new instance
 * on every call.
 */
package com.calnono.one.session.ui.activity

import dagger.internal.Factory

object FullReloadStateFactory : Factory<FullReloadState> {
    @JvmStatic
    fun create(): FullReloadStateFactory {
        return this
    }

    @JvmStatic
    fun provideFullReloadState(): FullReloadState {
        return FullReloadState()
    }

    override fun get(): FullReloadState {
        return provideFullReloadState()
    }
}
