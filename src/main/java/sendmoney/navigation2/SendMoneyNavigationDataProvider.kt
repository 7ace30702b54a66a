/*
 * For two send-money targets, checks that the navigation data has the expected type, stores it in
 * the shared Store under its class name, and returns the same object. Otherwise it returns null
 * and stores nothing. It is one of the AppScope NavigationDataResolver bindings, and the Store is
 * the only state it touches.
 */
package sendmoney.navigation2

import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import app.store.Store
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.SwitchesData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(scope = AppScope::class)
class SendMoneyNavigationDataProvider(private val sharedDataInterface: Store) : NavigationDataResolver {

    override fun resolveData(
        navigation: InternalNavigation, navigationData: NavigationData?
    ): NavigationData? {
        when (navigation){
            SendMoneyNavigation.SEND_MONEY_REISSUED -> {
                // Null data or data of the wrong type fails the is check and falls through to
                // null, so nothing is written for it.
                if (navigationData is TransferPredefinedData) {
                    // The key is the canonical class name, or the binary name when canonicalName
                    // is null. A reader must build the same string to find this data.
                    sharedDataInterface.put(
                        TransferPredefinedData::class.java.canonicalName
                            ?: TransferPredefinedData::class.java.name,
                        navigationData
                    )
                    return navigationData
                } else return null
            }
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> {
                if (navigationData is SwitchesData) {
                    sharedDataInterface.put(
                        SwitchesData::class.java.canonicalName ?: SwitchesData::class.java.name,
                        navigationData
                    )
                    return navigationData
                } else return null
            }
            else -> return null
        }

    }
}
