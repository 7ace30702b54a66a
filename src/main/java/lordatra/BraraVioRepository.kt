package lordatra

import com.calnono.one.pl.data.remote.braravio.dto.SingleAccountBraraVioDTO
import braravio.error.BraraVioErrorResult
import app.core.result.Result2

/**
 * Failures come back as BraraVioErrorResult inside Result2.
 */
interface BraraVioRepository {
    fun fetchSingleAccountBalances(): Result2<List<SingleAccountBraraVioDTO>, BraraVioErrorResult>
}
