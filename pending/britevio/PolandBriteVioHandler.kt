package britevio

import android.content.Context
import injection.config.AppScope
import app.common.view.showGoMessage
import app.navigation20.navigateToFragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.pl.loans.common.PolandBriteVio
import com.calnono.one.pl.loans.ui.feature.schedule.LoanScheduleContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandBriteVioHandler(
    private val context: Context,
) : NavigationOptionHandler {
    // Returns null when this handler does not take the navigation.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? =
        when {
            // This branch is checked first. If a value is both PolandBriteVio and
            // BriteVio, the name matching below never sees it.
            navigationOption.navigation is PolandBriteVio -> {
                if (navigationOption.navigation == PolandBriteVio.SHORTCUT_LOAN_SCHEDULE) {
                    navigateToFragment(fragmentClass = LoanScheduleContainerFragment::class.java, navigator)
                    Unit
                } else {
                    // Every PolandBriteVio other than SHORTCUT_LOAN_SCHEDULE is declined.
                    null
                }
            }
            navigationOption.navigation is BriteVio -> {
                // Matching is by navigationName, not by identity. Any BriteVio carrying one
                // of these names is taken.
                when (navigationOption.navigation.navigationName) {
                    ExternalNavigation.BriteVio.LOAN_PARTIAL_AMORTIZATION.navigationName,
                    ExternalNavigation.BriteVio.LOAN_CHANGE_ACCOUNT.navigationName -> {
                        // These two options show a message instead of navigating, and still count
                        // as handled.
                        context.showGoMessage()
                        Unit
                    }
                    else -> null
                }
            }
            else -> null
        }
}
