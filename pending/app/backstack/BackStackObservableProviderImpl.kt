/*
 * Puts a navigator in the app scope that exposes the injected back-stack observable and, through
 * inherited BaseNavigator behaviour, navigates into the dalvonia container view.
 */
package app.backstack

import app.navigation18.BaseNavigator
import com.calnono.one.dalvonia.DalvoniaViewIds
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Anvil binds this class as the AppScope implementation of BackStackObservableProvider.
 */
@ContributesBinding(
    boundType = BackStackObservableProvider::class,
    scope = AppScope::class
)
class BackStackObservableProviderImpl(
    override val backStackObservable: BackStackObservable
) : BaseNavigator(), BackStackObservableProvider {

    /**
     * Every navigation through this provider targets the dalvonia container view.
     */
    override fun getContainerId(): Int = DalvoniaViewIds.dalvoniaContainer
}
