/*
 * Implements SavingFilterHolder by passing each call straight to QuavaVioFilterDataSource
 * (saveFilter to saveFilter, get to getFilter, remove to clearFilter), with no caching or checks
 * of its own.
 */
package app.savings.filter

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import app.savings.model.QuavaVioTransactionFilterModel
import app.rallatix.repository.SavingFilterHolder

@ContributesBinding(scope = Singleton::class)
@Singleton
class QuavaVioFilterRepositoryImpl constructor(
    private val dataSource: QuavaVioFilterDataSource
) : SavingFilterHolder {

    override fun saveFilter(filter: QuavaVioTransactionFilterModel) {
        dataSource.saveFilter(filter)
    }

    override fun get(): QuavaVioTransactionFilterModel? =
        dataSource.getFilter()

    override fun remove() {
        dataSource.clearFilter()
    }
}
