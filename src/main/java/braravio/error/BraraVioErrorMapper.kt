/*
 * Classifies a network error by parsing its JSON description with Gson and comparing the status
 * code and the two parsed error codes against fixed values.
 */
package braravio.error

import app.network.result.PolandError
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.braravio.dto.error.BraraVioErrorResponseDescription

class BraraVioErrorMapper(private val gson: Gson) {
    fun map(error: PolandError): BraraVioErrorResult {
        val errorDetail =
            gson.fromJson(error.description, BraraVioErrorResponseDescription::class.java)

        // All three must match; status 510 with codes 11 and 24, for example, still returns
        // Generic.
        return if (error.statusCode == WRONG_ACCOUNT_STATUS_CODE
            && errorDetail.errorCode1 == WRONG_ACCOUNT_ERROR_CODE_1
            && errorDetail.errorCode2 == WRONG_ACCOUNT_ERROR_CODE_2
        ) {
            BraraVioErrorResult.Specific
        } else {
            BraraVioErrorResult.Generic
        }
    }

    companion object {
        const val WRONG_ACCOUNT_STATUS_CODE = 510
        const val WRONG_ACCOUNT_ERROR_CODE_1 = 11
        const val WRONG_ACCOUNT_ERROR_CODE_2 = 23
    }
}
