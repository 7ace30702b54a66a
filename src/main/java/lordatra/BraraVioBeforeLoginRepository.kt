/*
 * Contract for posting and fetching BraraVio account lists; submit fails with ApiError, fetch with
 * BraraVioErrorResult.
 */
package lordatra

import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import app.errors4.ApiError
import braravio.error.BraraVioErrorResult
import app.core.result.Result2

interface BraraVioBeforeLoginRepository {

    fun submitBraraVio(request: List<BraraVioAccountDTO>): Result2<Unit, ApiError>

    fun fetchAccounts(): Result2<List<BraraVioAccountDTO>, BraraVioErrorResult>
}
