/*
 * Provides, once per AppScope component, a single set holding every ACCOUNTS and TRANSACTION
 * AccountLocation value.
 */
package gartaza.locations2

import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesTo
import dagger.Provides
import injection.config.AppScope
@ContributesTo(AppScope::class)
class GartaZaModule {
    @Provides
    @AppScope
    fun provideGartaZaLocations(): Set<GartaZaLocation> {
        val gartaZaLocations = AccountLocation.ACCOUNTS.values().toList() + AccountLocation.TRANSACTION.values().toList()
        // Copying into a HashSet drops any duplicates and gives no guaranteed iteration order.
        return HashSet(gartaZaLocations)
    }
}
