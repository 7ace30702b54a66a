/*
 * Exposes the stored loan filter as an OfferFilterHolder, forwarding set, get and remove straight
 * to BraraTecDataSource. The Anvil annotation binds it as the app-scoped OfferFilterHolder.
 */
package app.loan.filter

import app.filter4.OfferFilterHolder
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import loan.filter.LoanFilter as BraraTec

@AppScope
@ContributesBinding(AppScope::class)
class BraraTecRepository(
    private val braraTecDataSource: BraraTecDataSource
) : OfferFilterHolder {

    override fun setFilter(filter: BraraTec) {
        braraTecDataSource.saveFilter(filter)
    }

    override fun get(): BraraTec? {
        return braraTecDataSource.filter
    }

    override fun remove() = braraTecDataSource.clearFilter()
}
