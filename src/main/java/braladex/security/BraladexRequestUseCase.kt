/*
 * Declares sending a BraladexRequestDTO with an outcome of only success or failure.
 */
package braladex.security

import app.common.kotlin.Unit
import app.core.result.Result2
import com.calnono.one.pl.data.remote.security.dto.BraladexRequestDTO

interface BraladexRequestUseCase {
    fun send(request: BraladexRequestDTO): Result2<Unit, Unit>
}
