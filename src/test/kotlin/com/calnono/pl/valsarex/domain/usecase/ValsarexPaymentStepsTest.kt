/*
 * Drives the authorize and create payment use cases through each login state against one fake
 * repository and one fake session. The session answers getState from the mutable state field. The
 * repository logs each method name, checks that authorize and confirm receive the authorized data,
 * and gives one fixed answer per method. The logged list of calls shows which path each run took.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.Outcome
import app.core.result.Result2
import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentData
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentResponse
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.CreditAccountData
import com.calnono.pl.valsarex.domain.data.CreditAmountData
import com.calnono.pl.valsarex.domain.data.DebitAccountData
import com.calnono.pl.valsarex.domain.data.DebitAmountData
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import valsarex.repository.ValsarexPaymentRepository

/**
 * A payment started from the shop: a logged-in user creates and authorizes it in the bank's session, anyone else
 * (not logged, persisted login, pending logout) sends it and confirms the authorization. The state is read when the
 * flow runs.
 */
class ValsarexPaymentStepsTest {

    private val calls = mutableListOf<String>()
    /**
     * The session fake reads this on every getState, so changing it between collections changes
     * the path taken.
     */
    private var state = LoginState.NOT_LOGGED
    private val session = fake<SessionManager2> { name, _ -> if (name == "getState") state else error(name) }
    private val response = AuthorizedPaymentResponse(7, "2024-05-01T10:00")
    private val repository = fake<ValsarexPaymentRepository> { name, args ->
        calls += name
        when (name) {
            "authorizePayment", "confirmAuthorizedPayment" -> { assertEquals(authorized, args[0]); Result2.Success(response) }
            "createPayment" -> Result2.Success(Unit)
            "sendPayment" -> Result2.Failure(Outcome.Generic(500, "refused"))
            else -> error(name)
        }
    }
    /**
     * Passed to the authorize use case and compared by equality inside the repository fake.
     */
    private val authorized = AuthorizedPaymentData("ch", "pl", 3, null, 12, arrayListOf("10.00", "PLN"), "PLN", BigDecimal("10.00"))
    private val payment = CreatePaymentData(
        0, CreditAccountData("Shop", "PL61", 1, 2), CreditAmountData("PLN"), DebitAccountData(1, 2, "PL27"),
        DebitAmountData(BigDecimal.TEN), 1, 5, "Order 5", "T", "P", 12, "2024-05-01", "", false, null
    )

    @Test
    fun onlyALoggedSessionAuthorizesAndCreatesTheOthersConfirmAndSend() = runBlocking {
        // The generated factory takes Providers, and get() builds the use case from them.
        val authorize = CreateAuthorizedPaymentUseCaseFactory.create(
            Provider { UnconfinedIoDispatchers }, Provider { repository }, Provider { session }
        ).get()
        val create = CreatePaymentUseCase(UnconfinedIoDispatchers, repository, session)
        // Prepared once before the loop; each single() collects the flow again, so the login state
        // is read on every collection.
        val flow = authorize.prepare(authorized)

        // Each of these three states is expected to confirm on authorize and to send on create,
        // and the send fails.
        for (notLogged in listOf(LoginState.NOT_LOGGED, LoginState.PERSISTED_LOGIN, LoginState.PENDING_LOGOUT)) {
            state = notLogged
            assertEquals(Result2.Success(response), flow.single())
            assertEquals(Result2.Failure(Outcome.Generic(500, "refused")), create.prepare(payment).single())
        }
        state = LoginState.LOGGED
        assertEquals(Result2.Success(response), flow.single())
        assertEquals(Result2.Success(Unit), create.prepare(payment).single())

        // Three rounds of confirm and send, one for each state that is not logged in, then
        // authorize and create for LOGGED: eight calls in all.
        assertEquals(
            listOf("confirmAuthorizedPayment", "sendPayment").let { it + it + it } + listOf("authorizePayment", "createPayment"),
            calls
        )
    }
}
