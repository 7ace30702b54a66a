/*
 * Implements FilterHolder by passing the fund transaction filter straight to VelbeRiaStorage.
 * setFilter writes the filter there and get reads it back, and this class keeps no copy of its
 * own.
 */
package app.velberia

import injection.config.AppScope as b_2
import app.filter2.FilterHolder
import com.squareup.anvil.annotations.ContributesBinding
import fund.FundTransactionFilterModel

@b_2
@ContributesBinding(b_2::class)
class VelbeRiaRepositoryImpl(private val dataSource: VelbeRiaStorage) :
    FilterHolder {

    /**
     * Only takes a non-null filter, though VelbeRiaStorage.setFilter also accepts null.
     */
    override fun setFilter(filters: FundTransactionFilterModel) {
        dataSource.setFilter(filters)
    }

    override fun get(): FundTransactionFilterModel? {
        return dataSource.getFilter()
    }
}
