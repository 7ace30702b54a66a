/*
 * Sends one PayeeTrustModel and returns a Boolean paired with SealedOption in Result2.
 */
package app.port

import app.core.result.Result2
import app.transfers2.PayeeTrustModel
import app.transfers2.SealedOption

interface RequestDataPort {

    fun request(
        requestData: PayeeTrustModel
    ): Result2<Boolean, SealedOption>

}
