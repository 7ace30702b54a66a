/*
 * Builds InternalNavigator instances for Dagger by pulling a Context and a BackStackObservable
 * from their providers. get resolves both providers on every call and passes them to newNavigator,
 * which calls the constructor directly, while create only wraps the two providers. Nothing is
 * cached here, so each get call yields a new navigator.
 */
package com.calnono.one.pl.blik.ui.features

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

class InternalNavigatorFactory(
    private val contextProvider: Provider<Context>,
    private val backStackObservableProvider: Provider<BackStackObservable>
) : Factory<InternalNavigator> {

    override fun get(
    ): InternalNavigator {
        return newNavigator(
            contextProvider.get(), backStackObservableProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>, backStackObservableProvider: Provider<BackStackObservable>
        ): InternalNavigatorFactory {
            return InternalNavigatorFactory(
                contextProvider, backStackObservableProvider
            )
        }

        @JvmStatic
        fun newNavigator(
            context: Context, backStackObservable: BackStackObservable
        ): InternalNavigator {
            return InternalNavigator(
                context, backStackObservable
            )
        }
    }
}
