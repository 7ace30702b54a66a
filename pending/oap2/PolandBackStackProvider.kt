/*
 * Anvil binds this BaseNavigator subclass as the BackStackProvider in the b_2 scope, passing the
 * injected BackStackObservable through to the interface.
 */
package oap2

import injection.config.AppScope as b_2
import com.calnono.one.pl.oap.ui.OapViewIds
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding
import app.navigation18.BaseNavigator

@b_2
@ContributesBinding(
    scope = b_2::class,
    boundType = BackStackProvider::class
)
class PolandBackStackProvider(
    override val backStackObservable: BackStackObservable
) : BackStackProvider, BaseNavigator() {
    /**
     * This is a constant, so every instance reports the same OAP container frame.
     */
    override val containerId: Int = OapViewIds.oapContainerFrame
}
