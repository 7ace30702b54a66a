package deposit.selection

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.SelectedDepositRepository

/**
 * Handles the persistence of the selected deposit by delegating the storage
 * operation to [selectedDepositDataSource]. Adding an [Identifiable] marks it as the
 * currently selected deposit.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SelectedDepositSaver(
    private val selectedDepositDataSource: SelectedDepositDataSource,
) : SelectedDepositRepository {
    /**
     * Persists the given [identifiable] using the underlying [SelectedDepositDataSource].
     * @param identifiable the deposit to save
     */
    override fun add(identifiable: Identifiable) {
        // Adding is the same as selecting. Each call replaces the current selection rather than
        // adding to a collection.
        selectedDepositDataSource.save(identifiable)
    }
}
