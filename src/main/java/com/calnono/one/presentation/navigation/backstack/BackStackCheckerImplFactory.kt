/*
 * Dagger factory for the checker implementation: create returns this single object itself, and
 * every get call builds a new instance through provideImpl instead of reusing one.
 */
package com.calnono.one.presentation.navigation.backstack

import dagger.internal.Factory

object BackStackCheckerImplFactory: Factory<BackStackChecker.BackStackCheckerImpl> {

    @JvmStatic
    fun create(): BackStackCheckerImplFactory{
        return this
    }

    @JvmStatic
    fun provideImpl(): BackStackChecker.BackStackCheckerImpl {
        return BackStackChecker.BackStackCheckerImpl()
    }

    override fun get(): BackStackChecker.BackStackCheckerImpl {
        return provideImpl()
    }
}
