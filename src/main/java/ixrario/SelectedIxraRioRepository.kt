/*
 * Implements OperativeCardSelectionRepository by forwarding each call unchanged to
 * SelectedIxraRioDataSource. Anvil binds it to that interface in the Singleton scope, so code that
 * depends on the interface receives this class.
 */
package ixrario

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import domain.OperativeCardSelectionRepository
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class SelectedIxraRioRepository(private val selectedIxraRioDataSource: SelectedIxraRioDataSource) :
    OperativeCardSelectionRepository {

    override fun saveSelectedIxraRio(identifiable: Identifiable) {
        selectedIxraRioDataSource.saveSelectedIxraRio(identifiable)
    }

    override fun getId(): String? = selectedIxraRioDataSource.getSelectedIxraRioId()

    override fun remove() {
        selectedIxraRioDataSource.clearSelectedIxraRio()
    }
}
