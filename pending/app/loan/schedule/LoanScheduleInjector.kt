/*
 * Holds static setters that fill the three injected properties of LoanScheduleContainerFragment:
 * the back stack observable, the navigator and the top bar manager. Each setter assigns one
 * property and does nothing else.
 */
package app.loan.schedule

import annotations.MethodMarker
import com.calnono.one.pl.loans.ui.feature.schedule.LoanScheduleContainerFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection.InjectorFromContainer
import britevio.ScreenNavigator

class LoanScheduleInjector : InjectorFromContainer<LoanScheduleContainerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectBackStack(
            fragment: LoanScheduleContainerFragment,
            backStackObservable: BackStackObservable
        ) {
            fragment.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(
            fragment: LoanScheduleContainerFragment,
            navigator: ScreenNavigator
        ) {
            // The parameter named navigator is stored in scheduleNavigator. The toolbar manager
            // below is likewise stored in topBarManager.
            fragment.scheduleNavigator = navigator
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            fragment: LoanScheduleContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            fragment.topBarManager = toolbarManager
        }
    }
}
