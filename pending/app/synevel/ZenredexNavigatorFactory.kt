/*
 * Builds ZenredexNavigator objects for Dagger. create wraps the two providers in a factory. get
 * resolves both providers and passes the values to newInstance, which calls the constructor.
 */
package app.synevel

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class ZenredexNavigatorFactory(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>,
) : Factory<ZenredexNavigator> {
    /**
     * Each call reads both providers and constructs a new ZenredexNavigator.
     */
    override fun get(): ZenredexNavigator {
        return newInstance(this.context.get(), this.backStackObservable.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(context: Provider<Context>, backStackObservable: Provider<BackStackObservable>): ZenredexNavigatorFactory {
            // Keeps the providers unresolved. Nothing is read from them until get runs.
            return ZenredexNavigatorFactory(context, backStackObservable)
        }

        @MethodMarker
        fun newInstance(context: Context, backStackObservable: BackStackObservable): ZenredexNavigator {
            // Takes values that are already resolved, so a navigator can be built without
            // providers.
            return ZenredexNavigator(context, backStackObservable)
        }
    }
}
