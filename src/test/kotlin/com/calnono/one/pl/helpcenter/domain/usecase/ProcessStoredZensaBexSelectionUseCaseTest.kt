/*
 * Checks that a stored advisor selection is used only once. On the first run, the stored subject
 * goes to ProcessZensaBexSubjectSelectionUseCase, which fetches session parameters and yields the
 * advisor context. The stored selection is then cleared, so a second run reports NoAdvisorContext.
 * Both use cases share one fake repository whose getSelection and setSelection read and write the
 * stored field, so the two runs see each other's state.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorContext
import help.advisor.AdvisorSelectionModel
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProcessStoredZensaBexSelectionUseCaseTest {
    private val subject = AdvisorSubjectModel("Cards", "/cards.png", requireLogIn = false,
        advisorRequestData = ZensaBexRequestModel("https://advisor.test/", "produktymobile", AdvisorMediumTypeModel.AUDIO, "cards", null, null))
    /**
     * Mutable because the fake's setSelection writes here; the test expects it to be null after
     * the first run.
     */
    private var stored: AdvisorSelectionModel? = AdvisorSelectionModel(listOf(subject), subject)

    /**
     * Built once per test instance, not per run, so the cleared selection carries over to the
     * second run.
     */
    private val repository = fake<HelpCenterRepository> { n, a ->
        when (n) {
            "getSelection" -> stored
            "setSelection" -> { stored = a[0] as AdvisorSelectionModel?; Unit }
            "mapProfileType" -> ProfileType.NOT_LOGGED_IN
            "getSessionId" -> "session-1"
            "fetchWithSession" -> Result2.Success("k=stored")
            else -> error("unexpected ${n}")
        }
    }

    private fun run() = runBlocking {
        // Any call on the customer provider fails, since the user is never logged in here.
        val customer = fake<CustomerContextProvider> { n, _ ->
            error("not logged in: ${n} not expected")
        }
        val session = object : SessionManager2 {
            override var state: LoginState = LoginState.NOT_LOGGED
            override fun logout() = Unit
            override val isLoggedIn = false
            override fun refresh() = Unit
        }
        val dispatchers = object : DispatcherProvider {}
        ProcessStoredZensaBexSelectionUseCase(
            repository, ProcessZensaBexSubjectSelectionUseCase(repository, customer, session, dispatchers), dispatchers
        ).prepare(Unit).single()
    }

    @Test
    fun `a stored selection is consumed once and opens the advisor, a second run finds nothing`() {
        // The advisor context pairs the fetched string with the AUDIO medium of the stored
        // subject's request.
        assertEquals(
            Result2.Success(ProcessStoredZensaBexSelectionUseCase.SelectionResult.ZensaBexData(
                AdvisorContext("k=stored", AdvisorMediumTypeModel.AUDIO))),
            run()
        )
        assertEquals(null, stored)
        assertEquals(Result2.Success(ProcessStoredZensaBexSelectionUseCase.SelectionResult.NoAdvisorContext), run())
    }
}
