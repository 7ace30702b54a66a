/*
 * Contract for loading the global position as a PolandPGDTO or a PolandError; forceRefresh
 * defaults to true.
 */
package sydenix

import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import app.network.result.PolandError
import app.core.result.Result2

interface SydeNix {
    fun loadGlobalPosition(forceRefresh: Boolean = true): Result2<PolandPGDTO, PolandError>
}
