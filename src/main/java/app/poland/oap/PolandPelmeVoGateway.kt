/*
 * Contract for authorizing a challenge, requesting a code and reading or checking limit status,
 * each returning Result2 with LimitError as failure.
 */
package app.poland.oap

import app.blik.limits.BlikLimitsModel
import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitError
import app.core.result.Result2
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

interface PolandPelmeVoGateway {
    fun authorize(challenge: String, variables: String): Result2<PolandPelmeVoModel, LimitError>
    /**
     * A successful result may carry a null String.
     */
    fun requestCode(request: BtsLimitsRequestModel): Result2<String?, LimitError>
    fun getStatus(): Result2<BlikLimitsModel, LimitError>
    fun checkStatus(request: BtsLimitsRequestModel): Result2<BlikLimitsModel, LimitError>
}
