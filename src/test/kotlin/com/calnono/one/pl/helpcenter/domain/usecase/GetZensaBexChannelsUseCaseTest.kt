/*
 * Checks which advisor channels the use case emits. The fakes answer by method name. The customer
 * context is always CORPORATE, mapProfileType turns it into ProfileType.CORPORATE, and fetchItems
 * returns the cards channel plus a channel with no subjects for that profile. A logged-in run is
 * expected to keep only the channel that has subjects, and a not-logged run is expected to emit an
 * empty list.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorChannelModel
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetZensaBexChannelsUseCaseTest {

    private val cards = AdvisorChannelModel("Cards", "", listOf(
        AdvisorSubjectModel("Block", "", false, ZensaBexRequestModel("", "", AdvisorMediumTypeModel.CHAT, "Block", null, null))))
    /**
     * A channel with no subjects, expected to be dropped from the result.
     */
    private val empty = AdvisorChannelModel("Loans", "", emptyList())

    private fun channels(login: LoginState) = runBlocking {
        // Any other repository method throws, so an unexpected call fails the test.
        val repository = fake<HelpCenterRepository> { n, a ->
            when (n) {
                "mapProfileType" -> if (a[0] == UserContextTypeModel.CORPORATE) ProfileType.CORPORATE else ProfileType.INDIVIDUAL
                "fetchItems" -> Result2.Success(if (a[0] == ProfileType.CORPORATE) listOf(cards, empty) else listOf(empty))
                else -> error(n)
            }
        }
        val customer = fake<CustomerContextProvider> { n, _ ->
            if (n == "fetchUserContextType") Result2.Success(UserContextTypeModel.CORPORATE) else error(n)
        }
        val session = fake<SessionManager2> { n, _ ->
            if (n == "getState") login else error(n)
        }
        // The empty DispatcherProvider object uses whatever defaults the interface declares.
        GetZensaBexChannelsUseCase(repository, customer, session, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun `a logged-in customer gets the channels of the context's profile, only those with subjects`() {
        assertEquals(Result2.Success(listOf(cards)), channels(LoginState.LOGGED))
        assertEquals(Result2.Success(emptyList<AdvisorChannelModel>()), channels(LoginState.NOT_LOGGED))
    }
}
