/*
 * Turns failures into a BlikErrorDto, either by parsing a PolandError's description as JSON or by
 * copying an ApiError's code.
 */
package blik4

import injection.config.AppScope
import app.errors4.ApiError
import app.logging4.Logger2
import app.network.result.PolandError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import util.extensions.logTag

@AppScope
class BlikErrorMapper(private val gson: Gson) {

    fun parseError(error: PolandError): BlikErrorDto {
        return try {
            // A null from Gson and a JsonSyntaxException both yield a BlikErrorDto with both
            // fields null; only JsonSyntaxException is caught and logged.
            gson.fromJson(error.description, BlikErrorDto::class.java) ?: BlikErrorDto(null, null)
        } catch (exception: JsonSyntaxException) {
            Logger2.logAny(tag = logTag(), obj = exception)
            return BlikErrorDto(null, null)
        }
    }

    fun mapPolandError(error: ApiError): BlikErrorDto {
        // Keeps only errorCode, as the second field, and leaves the first field null.
        return BlikErrorDto(null, error.errorCode)
    }
}
