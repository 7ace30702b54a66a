package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Request

/**
 * Interceptor that passes each request through [signRequest], [enrichRequest] and [prepareRequest] before proceeding.
 */
internal interface RequestInterceptor : Interceptor {

    fun signRequest(request: Request): Request

    fun enrichRequest(request: Request): Request

    fun prepareRequest(request: Request): Request

    /**
     * Order is sign, then enrich, then prepare; each step gets the request returned by the one
     * before, so signRequest never sees changes made by the later two.
     */
    override fun intercept(chain: Interceptor.Chain) =
        chain.proceed(prepareRequest(enrichRequest(signRequest(chain.request()))))
}
