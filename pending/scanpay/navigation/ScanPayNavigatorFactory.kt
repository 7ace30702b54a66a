/*
 * Dagger factory for ScanPayNavigator. create wraps the two providers. Each get call reads both
 * providers and passes their values to newInstance, which calls the navigator's constructor
 * directly.
 */
package scanpay.navigation

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class ScanPayNavigatorFactory(
    private val contextProvider: a_2<Context>,
    private val backStackObservableProvider: a_2<BackStackObservable>
) : e_2<ScanPayNavigator> {
    /**
     * The providers are read again on every call, and each call constructs a new ScanPayNavigator.
     */
    override fun get() = newInstance(
        contextProvider.get(),
        backStackObservableProvider.get()
    )
    companion object {
        @c_2
        @JvmStatic
        fun create(
            context: a_2<Context>,
            backStackObservable: a_2<BackStackObservable>
        ) = ScanPayNavigatorFactory(context, backStackObservable)

        @c_2
        fun newInstance(
            context: Context,
            backStackObservable: BackStackObservable
        ) = ScanPayNavigator(context, backStackObservable)
    }
}
