/*
 * Binds one app-scoped FilterHolder for the amortization plan transaction filter, passing set,
 * read and remove straight through to the storage, which holds the actual state.
 */
package app.selrazo

import app.amortization.AmortizationPlanTransactionFilterModel
import injection.config.AppScope
import app.filter4.FilterHolder
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class SelraZoPlanFilterRepository(
    private val storage: SelraZoPlanFilterStorage,
) : FilterHolder {

    override fun setFilter(filter: AmortizationPlanTransactionFilterModel) = storage.saveFilter(filter)

    override fun get(): AmortizationPlanTransactionFilterModel? = storage.getFilter()

    override fun remove() = storage.clearFilter()
}
