/*
 * Adds two headers to every request passing through this OkHttp interceptor: a seconds timestamp
 * and a trusted-device app id. The device parameters are read while holding a lock on the data
 * source. The timestamp's stored value is read without that lock.
 */
package interceptor

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import app.pl.trust.TrustedDeviceParamsDataSource

class TrustedDeviceInterceptor @Inject constructor(
    private val trustedDeviceParamsDataSource: TrustedDeviceParamsDataSource
) : Interceptor {

    private val trustedDeviceParams: TrustedDeviceParamsDataSource.DeviceParamsResult
        get() {
            // Only guards against other code that also synchronizes on this same data source
            // object.
            synchronized(trustedDeviceParamsDataSource) {
                return trustedDeviceParamsDataSource.getDeviceParameters()
            }
        }

    // Current time shifted by the data source's stored time value, in seconds
    private val currentTimestamp: String
        get() {
            val lastGenerationTime = trustedDeviceParamsDataSource.getLastGenerationTime()
            // Integer division truncates: with 10_000 ms plus an offset of 2_500 the sum is
            // 12_500, giving 12.
            val timestamp = (System.currentTimeMillis() + lastGenerationTime.toInt()) / 1000L
            return timestamp.toString()
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        // Any result other than Success yields an empty id, and the header is still sent.
        val appId = when (val result = trustedDeviceParams) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success -> {
                result.appId
            }
            else -> ""
        }

        // header() replaces any value already set under the same name instead of adding a second
        // one.
        val request = request()
            .newBuilder()
            .header(
                "X-Execution-Timestamp",
                currentTimestamp
            )
            .header(
                "X-Trusted-Device-App-Id",
                appId
            )
            .build()

        proceed(request)
    }
}
