/*
 * Supplies BlikNavigator instances through Dagger's Factory interface: create wraps the two
 * providers, get pulls one value from each, and newNavigator builds the navigator from those
 * values.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class BlikNavigatorFactory(
    private val contextProvider: Provider<Context>,
    private val backStackObservableProvider: Provider<BackStackObservable>
) : Factory<BlikNavigator> {

    /**
     * Both providers are called on every get, so each call returns a newly constructed
     * BlikNavigator.
     */
    override fun get(): BlikNavigator =
        newNavigator(
            context = contextProvider.get(),
            backStackObservable = backStackObservableProvider.get()
        )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackObservableProvider: Provider<BackStackObservable>
        ): BlikNavigatorFactory =
            BlikNavigatorFactory(
                contextProvider = contextProvider,
                backStackObservableProvider = backStackObservableProvider
            )

        // Maps backStackObservable onto the constructor's backStackObservableSnapshot parameter
        // and needs no factory instance.
        @MethodMarker
        fun newNavigator(context: Context, backStackObservable: BackStackObservable): BlikNavigator =
            BlikNavigator(
                context = context,
                backStackObservableSnapshot = backStackObservable
            )
    }
}
