package savings.navigation2

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationResolver
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class SavingsNavigationProvider : NavigationResolver {

    /**
     * Built fresh on each read, listing every QuavaVioNavigation value in declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> = QuavaVioNavigation.values().toList()
}
