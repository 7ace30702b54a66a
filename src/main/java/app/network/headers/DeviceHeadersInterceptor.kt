/*
 * Adds three headers to each outgoing OkHttp request and passes the rebuilt request down the
 * chain. The headers are a pipe-separated device description, a fresh random correlation id, and
 * the app version name.
 */
package app.network.headers

import android.content.Context
import android.os.Build
import android.provider.Settings
import interceptor.getAppVersionName
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeadersInterceptor @Inject constructor(private val context: Context) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headerSdk = context.getAppVersionName()
        // Every part is read again on each request, in this order: AD, model, manufacturer, OS
        // release, locale language, ANDROID_ID.
        val mobileUserAgent =
            "AD|${Build.MODEL}|${Build.MANUFACTURER}|${Build.VERSION.RELEASE}|${Locale.getDefault().language}|${
                Settings.Secure.getString(
                    context.contentResolver, Settings.Secure.ANDROID_ID
                )
            }"
        val correlationId = UUID.randomUUID().toString()

        // OkHttp's header() replaces any existing value with the same name instead of adding a
        // second one.
        val request = chain.request().newBuilder().header("X-Mobile-User-Agent", mobileUserAgent)
            .header("X-Correlation-Id", correlationId).header("X-Application-Version", headerSdk)
            .build()
        return chain.proceed(request)
    }
}
