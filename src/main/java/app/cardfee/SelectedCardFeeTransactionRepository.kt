/*
 * Selection repository bound as a singleton through Anvil. Each select is passed straight to the
 * data source, with no checks.
 */
package app.cardfee

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import model.contract.CardFeeTransactionSelectionRepository

@Singleton
@ContributesBinding(Singleton::class)
class SelectedCardFeeTransactionRepository(
    private val dataSource: SelectedCardFeeTransactionDataSource
) : CardFeeTransactionSelectionRepository {

    override fun select(data: Identifiable) {
        dataSource.select(data)
    }
}
