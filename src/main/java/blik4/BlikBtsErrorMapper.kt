/*
 * Reads a PolandError's description as BlikBtsErrorDto JSON through Gson and rebuilds it as a
 * BlikBtsError, copying the status code and each entry.
 */
package blik4

import com.google.gson.Gson
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.blik.dto.BlikBtsErrorDto

class BlikBtsErrorMapper(private val gson: Gson) {

    companion object BlikBtsErrorMapperFactory

    fun map(error: PolandError): BlikBtsError {
        val dto = gson.fromJson(error.description, BlikBtsErrorDto::class.java)

        // systemCode takes the second "_"-separated segment, so message "AB_123_X" gives "123"; a
        // message without "_" makes the [1] lookup throw.
        return BlikBtsError(
            statusCode = error.statusCode,
            errors = dto.errors.map { e ->
                BlikBtsErrorEntry(
                    errorCode = e.errorCode,
                    systemCode = e.message.split("_")[1],
                    description = e.description,
                    message = e.message
                )
            }
        )
    }
}
