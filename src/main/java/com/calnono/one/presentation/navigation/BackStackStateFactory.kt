/*
 * Dagger factory for BackStackState: get() pulls a BackStackObservable from the provider and
 * passes it to newInstance. Each call therefore builds a fresh state, and any single-instance
 * scoping has to come from outside this factory.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class BackStackStateFactory(
    private val backStackObservableProvider: javax.inject.Provider<BackStackObservable>
) : dagger.internal.Factory<BackStackState> {
    @Override
    override fun get(): BackStackState = newInstance(backStackObservableProvider.get())

    companion object {
        @JvmStatic
        fun create(backStackObservable: javax.inject.Provider<BackStackObservable>) =
            BackStackStateFactory(backStackObservable)

        @JvmStatic
        fun newInstance(backStackObservable: BackStackObservable) =
            BackStackState(backStackObservable)
    }
}
