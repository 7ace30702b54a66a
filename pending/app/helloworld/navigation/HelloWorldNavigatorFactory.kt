/*
 * Dagger factory that builds a HelloWorldNavigator from two providers. On each call, get reads a
 * Context and a BackStackObservable from its providers and passes them to newInstance, so every
 * call yields a new navigator. create only wraps the providers. newInstance accepts a null
 * backStackObservable.
 */
package app.helloworld.navigation

import javax.inject.Provider as a_2
import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory

class HelloWorldNavigatorFactory(
    private val contextProvider: a_2<Context>,
    private val backStackObservableProvider: a_2<BackStackObservable>,
) : Factory<HelloWorldNavigator> {
    override fun get(): HelloWorldNavigator =
        newInstance(context = contextProvider.get(), backStackObservable = backStackObservableProvider.get())

    companion object {
        @JvmStatic
        fun create(
            contextProvider: a_2<Context>,
            backStackObservableProvider: a_2<BackStackObservable>,
        ): HelloWorldNavigatorFactory =
            HelloWorldNavigatorFactory(contextProvider, backStackObservableProvider)

        @JvmStatic
        fun newInstance(context: Context, backStackObservable: BackStackObservable?): HelloWorldNavigator =
            HelloWorldNavigator(context, backStackObservable)
    }
}
