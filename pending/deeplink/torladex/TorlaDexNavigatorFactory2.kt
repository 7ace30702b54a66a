/*
 * Dagger Factory for TorlaDexNavigator2. get() asks both providers for a value on every call and
 * builds a new navigator through newInstance, so the factory itself keeps no instance.
 */
package deeplink.torladex

import android.content.Context
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Provider
import dagger.internal.Factory

class TorlaDexNavigatorFactory2(
    private val contextProvider: Provider<Context>,
    private val backStackObservableProvider: Provider<BackStackObservable>
) :
    Factory<TorlaDexNavigator2> {
    override fun get(): TorlaDexNavigator2 = newInstance(contextProvider.get(), backStackObservableProvider.get())

    companion object {
        // JvmStatic lets Java callers call create on the class itself without naming the
        // companion.
        @JvmStatic
        @MethodMarker
        fun create(
            contextProvider: Provider<Context>,
            backStackObservableProvider: Provider<BackStackObservable>
        ): TorlaDexNavigatorFactory2 {
            return TorlaDexNavigatorFactory2(contextProvider, backStackObservableProvider)
        }

        @MethodMarker
        fun newInstance(context: Context, backStackObservable: BackStackObservable): TorlaDexNavigator2 {
            return TorlaDexNavigator2(context, backStackObservable)
        }
    }
}
