/*
 * Forwards each request unchanged to the next link of the OkHttp chain and returns its response.
 * It is bound as the app-scoped LordaTixInterceptor.
 */
package lordatix.network

import com.squareup.anvil.annotations.ContributesBinding
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class PassThroughInterceptor : LordaTixInterceptor {
    /**
     * Any IOException from proceed passes straight to the caller.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
