/*
 * OkHttp interceptor that adds trusted-device headers to outgoing requests. intercept takes the
 * chain's request, interceptRequest decides whether to change it, and proceed sends the result on.
 * A request that already carries the parameters header passes through unchanged. Otherwise the
 * data source is asked for parameters: Success adds three headers and Unavailable leaves the
 * request as it was. Every path logs the final headers at debug level.
 */
package app.pl.trust

import app.logging4.Logger2 as Logger
import injection.config.AppScope
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Trusted Device interceptor that adds Trusted device parameters headers to requests when they are available
 */
@AppScope
class TrustedDeviceInterceptor(
    private val trustedDeviceParamsDataSource: TrustedDeviceParamsDataSource
) : Interceptor {

    private val tag = TrustedDeviceInterceptor::class.java.simpleName

    private fun Request.withTrustedDeviceHeaders(
        trustedDeviceParameters: String,
        appId: String,
        deviceTime: String
    ): Request {
        // header() replaces any existing value with the same name, so each of these headers ends
        // up with a single value.
        return newBuilder().apply {
            header(HEADER_X_TRUSTED_DEVICE_PARAMETERS, trustedDeviceParameters)
            header(HEADER_X_TRUSTED_DEVICE_TIME, deviceTime)
            header(HEADER_X_TRUSTED_DEVICE_APP_ID, appId)
        }.build()
    }

    /**
     * Locks on the data source object so concurrent requests fetch parameters one at a time;
     * getDeviceParameters is called with its default arguments.
     */
    private fun fetchDeviceParameters() = synchronized(lock = trustedDeviceParamsDataSource) {
        trustedDeviceParamsDataSource.getDeviceParameters()
    }

    private fun Request.logHeaders() = this.also {
        Logger.logDebug(tag, "Headers = $headers")
    }

    fun interceptRequest(originalRequest: Request): Request {
        // Check if headers are already set
        val oldHeaders = originalRequest.headers(HEADER_X_TRUSTED_DEVICE_PARAMETERS)
        // Only the parameters header is checked, so on Success a request that carries just the
        // time or app-id header still gets all three set.
        if (oldHeaders.isNotEmpty())
            return originalRequest.logHeaders()

        // Fetch encrypted params + time
        val deviceParams = fetchDeviceParameters()

        return when (deviceParams) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success ->
                originalRequest
                    .withTrustedDeviceHeaders(
                        deviceParams.encryptedParameters,
                        deviceParams.appId,
                        deviceParams.encryptionTime
                    )
                    .logHeaders()
            TrustedDeviceParamsDataSource.DeviceParamsResult.Unavailable -> originalRequest.logHeaders()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.let {
        val request = chain.request()
        val modifiedRequest = interceptRequest(request)

        chain.proceed(modifiedRequest)
    }

    companion object {
        private const val HEADER_X_TRUSTED_DEVICE_PARAMETERS = "X-Trusted-Device-Parameters"
        private const val HEADER_X_TRUSTED_DEVICE_APP_ID = "X-Trusted-Device-App-Id"
        private const val HEADER_X_TRUSTED_DEVICE_TIME = "X-Trusted-Device-Time"
    }
}
