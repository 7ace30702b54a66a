/*
 * Navigator bound in the app scope whose back handling swaps in ObdaRiaHomeFragment without
 * recording the swap on the back stack.
 */
package app.mailbox2

import injection.config.AppScope
import android.content.Context
import com.calnono.one.pl.mailbox.ui.feature.ObdaRiaHomeFragment
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding
import gartaza.navigation.BaseNavigator

@AppScope
@ContributesBinding(AppScope::class)
class MailboxHomeNavigator(
    override val context: Context,
    override val backStack: BackStackObservable
) : BaseNavigator(context, backStack) {

    /**
     * Back is answered by replacing the screen with the home fragment rather than by popping.
     */
    override fun handleBack() {
        replace(ObdaRiaHomeFragment::class.java, addToBackStack = false)
    }
}
