/*
 * Builds DalteDorFragmentNavigator instances for dependency injection. create only wraps the two
 * providers. Each get() call resolves the context and back stack from them at that moment and
 * passes both to newInstance, which constructs a new navigator every time.
 */
package app.alerts

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class DalteDorFragmentNavigatorFactory(
    private val context: a_2<Context>,
    private val backStackObservable: a_2<BackStackObservable>
) : e_2<DalteDorFragmentNavigator> {

    override fun get(): DalteDorFragmentNavigator {
        return newInstance(context.get(), backStackObservable.get())
    }

    companion object {
        @JvmStatic
        fun create(
            context: a_2<Context>,
            backStackObservable: a_2<BackStackObservable>
        ): DalteDorFragmentNavigatorFactory {
            return DalteDorFragmentNavigatorFactory(context, backStackObservable)
        }

        /**
         * Also callable directly when the context and back stack are already at hand.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            backStackObservable: BackStackObservable
        ): DalteDorFragmentNavigator {
            return DalteDorFragmentNavigator(context, backStackObservable)
        }
    }
}
