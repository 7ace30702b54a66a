/*
 * Anvil binds this class as SelectedRelatedCardTransactionRepository in AppScope. set passes the
 * list unchanged to the data source, which keeps only the ids.
 */
package app.melmerel

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import model.contract.SelectedRelatedCardTransactionRepository

@ContributesBinding(AppScope::class)
class RelatedCardTransactionSetter @Inject constructor(
    private val dataSource: SelectedRelatedCardTransactionDataSource
) : SelectedRelatedCardTransactionRepository {

    override fun set(identifiableList: List<Identifiable>) = dataSource.save(identifiableList)
}
