package dorremex

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import model.contract.DorreMexContract

/**
 * Contributed as the app-scope binding for DorreMexContract, and it only delegates
 * to the data source.
 */
@AppScope
@ContributesBinding(AppScope::class)
class DorreMexRepository(private val dataSource: DorreMexDataSource): DorreMexContract {

    override fun save(identifiable: Identifiable) = dataSource.save(identifiable)

    override val id: String?
        get() = dataSource.dorreMex

    override fun remove() = dataSource.clear()
}
