/*
 * Carries a BLIK transaction together with its customer category as NavigationData, so both travel
 * with a navigation request.
 */
package unnamed

import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

class BlikTransactionNavigationData(
    val transaction: BlikTransactionModel,
    val customerCategory: BlikCustomerCategoryModel
) : NavigationData
