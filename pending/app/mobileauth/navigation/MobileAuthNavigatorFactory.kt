/*
 * Dagger factory that builds MobileAuthNavigator from providers of Context and
 * BackStackObservable. The static create wraps the providers in a factory, and createNavigator
 * builds a navigator from values that are already resolved.
 */
package app.mobileauth.navigation

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class MobileAuthNavigatorFactory(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>
) : Factory<MobileAuthNavigator> {

    /**
     * Calls get on both providers each time, so every call constructs a new navigator from
     * whatever the providers return at that moment.
     */
    override fun get() = createNavigator(context.get(), backStackObservable.get())
    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>
        ) = MobileAuthNavigatorFactory(context, backStackObservable)
        @JvmStatic
        fun createNavigator(
            context: Context,
            observable: BackStackObservable
        ): MobileAuthNavigator {
            return MobileAuthNavigator(context, observable)
        }
    }
}
