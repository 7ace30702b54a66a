/*
 * Parses the description text of PolandError or ApiError into an ErrorResponseModel with Gson, so
 * a caller gets either the model or null, never an exception.
 */
package transfer.packages2

import app.errors4.ApiError
import app.logging4.Logger2
import app.network.result.PolandError
import com.google.gson.Gson
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import util.extensions.logTag

internal fun PolandError.parseErrorModelFromBody(): ErrorResponseModel? =

    try {
        // Builds a new Gson for each call; if description is null, fromJson returns null instead
        // of throwing.
        Gson().fromJson(description, ErrorResponseModel::class.java)

    } catch (ex: Exception) {
                // Any parse failure is logged under the receiver's tag and then turned into null.
                Logger2.logAny(this.logTag(), ex)
        null
    }
internal fun ApiError.parseErrorModelFromResponse(): ErrorResponseModel? =

    try {
        Gson().fromJson(
            description,
             ErrorResponseModel::class.java
         )
     } catch (ex: Exception) {
        Logger2.logAny(this.logTag(), ex)
        null
    }
