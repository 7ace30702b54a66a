/*
 * OkHttp interceptor that passes each response through unchanged and notifies the handler when the
 * status is 507 and the manager is enabled.
 */
package app.renlavio

import injection.config.AppScope
import okhttp3.Interceptor
import okhttp3.Response

@AppScope
class RenlaVioInterceptor(
    private val renlaVioHandler: RenlaVioHandler,
    private val valsarexRenlaVioManager: RenlaVioManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Proceeds first, so the request always continues down the chain before the status is
        // checked.
        val response = chain.proceed(chain.request())

        val is507Error = response.code == 507
        if (is507Error && valsarexRenlaVioManager.enabled) {
            renlaVioHandler.onRenlaVio()
        }
        return response
    }

    companion object
}
