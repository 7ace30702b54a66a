/*
 * Contract for setting a DorsaVikType and reading one back.
 */
package session.reload

import com.calnono.one.domain.type.session.DorsaVikType

interface DorsaVikStore {
    fun setDorsaVikType(dorsaVikType: DorsaVikType)
    fun get(): DorsaVikType
}
