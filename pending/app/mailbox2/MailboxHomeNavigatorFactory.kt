/*
 * Dagger-style factory for MailboxHomeNavigator: create wraps the two providers, and get resolves
 * them and hands the values to newInstance, which calls the constructor.
 */
package app.mailbox2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class MailboxHomeNavigatorFactory(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>
) : Factory<MailboxHomeNavigator> {

    /**
     * Both providers are read on every call, so each get builds a new navigator.
     */
    override fun get(): MailboxHomeNavigator = newInstance(context.get(), backStackObservable.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>
        ): MailboxHomeNavigatorFactory {
            // No navigator is built here; construction waits until get.
            return MailboxHomeNavigatorFactory(context, backStackObservable)
        }

        @MethodMarker
        fun newInstance(
            context: Context,
            backStackObservable: BackStackObservable
        ): MailboxHomeNavigator {
            return MailboxHomeNavigator(context, backStackObservable)
        }
    }
}
