/*
 * Copies the data of two financial-health navigations into the shared Store, keyed by the data's
 * class name, and returns that data; every other navigation resolves to null.
 */
package app.torladex.navigation

import app.navigation23.NavigationDataResolver
import app.store.Store
import com.calnono.one.domain.common.navigation.DateComparisonInput
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.feature.torlaDex.TransactionToRecategorizeData
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesMultibinding(scope = Singleton::class)
class SharedDataNavigationHandler @Inject constructor(
    private val sharedDataInterface: Store
) : NavigationDataResolver {

    /**
     * If the data has the wrong type for its navigation, the safe cast yields null, so nothing is
     * stored and null is returned.
     */
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        return when (navigation) {
            TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON -> (
                navigationData as? DateComparisonInput
                )?.also {
                // The canonical name can be null for local or anonymous classes, so the plain
                // binary name is the fallback key. Code that reads the value back must use the
                // same key.
                sharedDataInterface.put(
                    DateComparisonInput::class.java.canonicalName
                        ?: DateComparisonInput::class.java.name,
                    it
                )
            }

            TorlaDexNavigation.FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION -> (
                navigationData as? TransactionToRecategorizeData
                )?.also {
                sharedDataInterface.put(
                    TransactionToRecategorizeData::class.java.canonicalName
                        ?: TransactionToRecategorizeData::class.java.name,
                    it
                )
            }

            else -> null
        }
    }
}
