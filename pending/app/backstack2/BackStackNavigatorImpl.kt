/*
 * Binds the app-scope navigator for the back stack, reusing BaseNavigator behaviour with the
 * injected BackStackObservable.
 */
package app.backstack2

import app.navigation18.BaseNavigator
import app.resids2.ViewIds
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class, BackStackNavigator::class)
class BackStackNavigatorImpl @Inject constructor(
    override val backStackObservable: BackStackObservable
) : BaseNavigator(), BackStackNavigator {
    /**
     * All navigation from this navigator targets the backStackContainer view.
     */
    override fun getContainerId(): Int = ViewIds.backStackContainer
}
