/*
 * Contract returning either a TalviTraResponseDto on success or a PolandError on failure.
 */
package talvitra

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTraResponseDto

interface TalviTraUseCase {
    fun execute(): Result2<TalviTraResponseDto, PolandError>
}
