/*
 * Supplies send-money navigation lists. getNavigations uses the options from the matrix port when
 * the port is visible and its list is non-empty, and otherwise falls back to the fixed
 * NavigationItems list. getTertiaryNavigations always looks up the same two scheduled-and-periodic
 * actions through NavigationFinder.
 */
package sendmoney.navigation

import app.navigation2.NavigationFinder
import app.port.NavigationPort
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import navigation4.NavigationItems
import navigation.model.NavigationProvider

@AppScope
@ContributesBinding(AppScope::class, boundType = NavigationProvider::class)
internal class SendMoneyNavigationProvider(
    private val fallbackOptionsProvider: NavigationItems,
    private val sendMoneyOptionsMatrixRepository: NavigationPort,
    private val navigationFinder: NavigationFinder
) : NavigationProvider {

    private fun mergeNavigations(
        cachedList: List<NavigationOption>,
        fallbackList: List<InternalNavigation>
    ): List<InternalNavigation> = if (cachedList.isEmpty()) {
        fallbackList
    } else {
        cachedList.map {
            it.navigation
        }
    }

    override fun getNavigations(): List<InternalNavigation> {
        // Options are read before the matrix switch is checked
        val matrixOptions = sendMoneyOptionsMatrixRepository.options
        return mergeNavigations(
            (if (!sendMoneyOptionsMatrixRepository.isVisible) {
                emptyList()
            } else matrixOptions),
            fallbackOptionsProvider.navigations
        )
    }

    /**
     * The order is fixed: remove comes first and edit second.
     */
    override fun getTertiaryNavigations(): List<InternalNavigation> =
        listOf(
            navigationFinder.findByExternal(
                ExternalNavigation.SendMoneyNavigation.SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC
            ),
            navigationFinder.findByExternal(
                ExternalNavigation.SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC
            )
        )
}
