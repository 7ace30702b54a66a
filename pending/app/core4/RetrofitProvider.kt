/*
 * Resolves the Retrofit instance, imported as v_2, through ResponseObject.scope for the held scope
 * on each call.
 */
package app.core4

import retrofit2.Retrofit as v_2

class RetrofitProvider(scope: ServiceLocator) : Function0<Any> {
    private val scope: KoinProvider = scope

    override fun invoke(): Any = ResponseObject.scope(scope).get<Any>(null, v_2::class, null)
}
