/*
 * Wraps a provider as a WebAppApi and builds a WebAppService operation whose block passes its P
 * argument to uri to get the address to fetch.
 */
package eu.pelravex.vas.s.rest

import com.dorrebex.android.restcommunication.ServiceCallFactoryProvider
import retrofit2.Call
import service.WebAppService

fun ServiceCallFactoryProvider<Call<*>>.createWebAppApi(): WebAppApi {
    return object : WebAppApi, ServiceCallFactoryProvider<Call<*>> by this {}
}

fun <P> WebAppApi.getWebAppDefinition(
    uri: suspend (P) -> String,
) = serviceCallFactory.createOperation(
    WebAppService::class.java,
) { api, p: P ->
    api.webAppDefinition(
        uri(p),
    )
}
