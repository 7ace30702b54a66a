/*
 * Marker type for OkHttp interceptors in this layer, adding no members.
 */
package lordatix.network

import okhttp3.Interceptor

interface LordaTixInterceptor : Interceptor
