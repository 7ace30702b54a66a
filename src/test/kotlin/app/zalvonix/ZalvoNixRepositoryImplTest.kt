/*
 * Builds the repository through its provider with recording fakes and drives it through two use
 * cases: sending a new password without authorization, and confirming a PIN change. The api fake
 * answers velreRo with the result handed to service and logs the request it was given. The login
 * fake fails getPubKey with FailedDependency. Any call on the ObbeLioRepository fake logs its
 * arguments and then throws.
 */
package app.zalvonix

import app.core.result.Result2
import app.error.model.AppError
import app.login.error.LoginResult
import app.login.remote.LoginRepository
import app.login.remote.ZalvoNixApi
import app.oap.ObbeLioRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixRequestDTO
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteUnauthorizedVelreRoUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pin.change.ConfirmChangePinRequestModel

class ZalvoNixRepositoryImplTest {

    /**
     * Requests that reached the api's velreRo, in call order.
     */
    private val sent = mutableListOf<Any?>()
    /**
     * Arguments of any call made on the ObbeLioRepository. It stays empty only if that repository
     * is never called.
     */
    private val authorizationRequests = mutableListOf<Any?>()

    /**
     * Each call builds a fresh repository around one fixed api result, while both logs stay shared
     * within the test instance. Any other api or login call throws with the method name.
     */
    private fun service(velreRo: Result2<Unit, LoginResult>) = ZalvoNixRepositoryProvider.newInstance(
        fake<ObbeLioRepository> { name, args -> authorizationRequests.addAll(args); error(name) },
        fake(),
        fake<LoginRepository> { name, _ ->
            if (name == "getPubKey") Result2.Failure(LoginResult.FailedDependency) else error(name)
        },
        fake<ZalvoNixApi> { name, args -> if (name == "velreRo") velreRo.also { sent += args[0] } else error(name) },
        fake(),
        fake()
    )

    @Test
    fun `a new password sent without authorization reaches the api, and a refusal comes back with its code and description`() = runBlocking {
        val sentOk = ExecuteUnauthorizedVelreRoUseCase(service(Result2.Success(Unit)), UnconfinedIoDispatchers)
            .prepare("enc-new").first()
        assertEquals(Result2.Success(Unit), sentOk)
        // The use case wraps the encrypted string in a ZalvoNixRequestDTO. Exactly one request was
        // sent, since the refusal cases below run after this check.
        assertEquals(listOf<Any?>(ZalvoNixRequestDTO("enc-new")), sent)

        val refused = ExecuteUnauthorizedVelreRoUseCase(
            service(Result2.Failure(LoginResult.UnprocessableEntity("422", "used before"))), UnconfinedIoDispatchers
        ).prepare("enc-new").first()
        // An UnprocessableEntity refusal keeps its code and description, here "422" and "used
        // before", inside a GeneralError.
        assertEquals(Result2.Failure(AppError.GeneralError("422", "used before")), refused)

        val generic = ExecuteUnauthorizedVelreRoUseCase(
            service(Result2.Failure(LoginResult.Generic(null, null))), UnconfinedIoDispatchers
        ).prepare("enc-new").first()
        // A Generic failure with null code and description becomes a GeneralError with two empty
        // strings.
        assertEquals(Result2.Failure(AppError.GeneralError("", "")), generic)
    }

    @Test
    fun `a pin change whose server key cannot be fetched ends as Empty before any authorization is asked`() = runBlocking {
        val result = ConfirmVelreRoUseCase(service(Result2.Success(Unit)), UnconfinedIoDispatchers)
            .prepare(ConfirmChangePinRequestModel(newMagic = "1234", notificationSchemaId = 7)).first()
        // The server key request fails, so the use case ends with AppError.Empty.
        assertEquals(Result2.Failure(AppError.Empty), result)
        // An empty log shows the ObbeLioRepository was never called.
        assertEquals(emptyList<Any?>(), authorizationRequests)
    }
}
