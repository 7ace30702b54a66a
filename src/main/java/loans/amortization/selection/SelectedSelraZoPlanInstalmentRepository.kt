/*
 * Exposes the instalment selection as ContractI, bound in AppScope through Anvil, by forwarding
 * add, getId and remove to the data source; add keeps only the entity's id, so getId returns that
 * id or null.
 */
package loans.amortization.selection

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import model.contract.ContractI

@AppScope
@ContributesBinding(AppScope::class)
class SelectedSelraZoPlanInstalmentRepository(
    private val dataSource: SelectedSelraZoPlanInstalmentDataSource
) : ContractI {

    override fun add(entity: Identifiable) {
        dataSource.saveSelection(entity)
    }

    override fun getId(): String? = dataSource.loadSelection()

    override fun remove() {
        dataSource.clearSelection()
    }
}
