/*
 * Wraps a service call factory provider as an AuthApi and builds two AuthService operations, token
 * and authCode, whose creator id and request come from suspend suppliers.
 */
package eu.pelravex.vas.s.rest

import com.dorrebex.android.restcommunication.ServiceCallFactoryProvider
import eu.pelravex.vas.topups.api.model.PasswordVerificationRequest
import retrofit2.Call
import service.AuthService

fun ServiceCallFactoryProvider<Call<*>>.createAuthApi(): AuthApi {
    return object : AuthApi, ServiceCallFactoryProvider<Call<*>> by this {}
}

/**
 * The suppliers are called only inside the block, each time it runs, and the block's second
 * argument is ignored.
 */
fun AuthApi.createToken(
    create: suspend () -> String,
    createData: suspend () -> PasswordVerificationRequest,
) = serviceCallFactory.createOperation(
    AuthService::class.java,
) { api, _: Any ->
    api.token(
        creatorId = create(),
        request = createData(),
    )
}

fun AuthApi.createAuthCode(
    create: suspend () -> String,
    createData: suspend () -> PasswordVerificationRequest,
) = serviceCallFactory.createOperation(
    AuthService::class.java,
) { api, _: Any ->
    api.authCode(
        creatorId = create(),
        request = createData(),
    )
}
