/*
 * Exposes DorsaVikDataSource as the app-scope DorsaVikStore, passing writes and reads straight
 * through.
 */
package dorsavik

import com.calnono.one.domain.type.session.DorsaVikType
import com.squareup.anvil.annotations.ContributesBinding
import session.reload.DorsaVikStore

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class DorsaVikRepository (
    private val dataSource: DorsaVikDataSource
) : DorsaVikStore {

    override fun setDorsaVikType(dorsaVikType: DorsaVikType) {
        dataSource.saveDorsaVikType(dorsaVikType)
    }

    /**
     * Reads through loadDorsaVikType, so it throws in the same way when nothing comes back.
     */
    override fun get(): DorsaVikType {
        return dataSource.loadDorsaVikType()
    }
}
