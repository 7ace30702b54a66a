/*
 * Tests the help center's stored advisor selection with fakes. The repository returns the given
 * stored selection and maps the RETAIL context to NOT_LOGGED_IN and every other context to
 * INDIVIDUAL. The customer provider returns the given context result. The stored selection holds a
 * loans subject that requires login, which is also the selected one, and a cards subject that does
 * not. Each case compares the use case's single result.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import com.calnono.one.pl.helpcenter.domain.usecase.CheckStoredZensaBexSelectionUseCase.SelectionState
import help.advisor.AdvisorSelectionModel
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckStoredZensaBexSelectionUseCaseTest {

    /**
     * Builds a subject whose name also fills the matching request field; every other field is
     * empty or null and stays the same across subjects.
     */
    private fun subject(name: String, requireLogIn: Boolean) =
        AdvisorSubjectModel(name, "", requireLogIn, ZensaBexRequestModel("", "", AdvisorMediumTypeModel.CHAT, name, null, null))

    private fun check(selection: AdvisorSelectionModel?, context: Result2<UserContextTypeModel, Any>) = runBlocking {
        val repository = fake<HelpCenterRepository> { n, a ->
            when (n) {
                "getSelection" -> selection
                "mapProfileType" -> if (a[0] == UserContextTypeModel.RETAIL) ProfileType.NOT_LOGGED_IN else ProfileType.INDIVIDUAL
                else -> error(n)
            }
        }
        val customer = fake<CustomerContextProvider> { n, _ ->
            if (n == "fetchUserContextType") context else error(n)
        }
        CheckStoredZensaBexSelectionUseCase(repository, customer, object : DispatcherProvider {}).prepare(Unit).single()
    }

    private val loans = subject("loans", requireLogIn = true)
    /**
     * loans is both one of the possible subjects and the selected one.
     */
    private val stored = AdvisorSelectionModel(listOf(loans, subject("cards", false)), loans)

    @Test
    fun aStoredSelectionOffersAllItsTopicsToALoggedInUser() {
        // Any context other than RETAIL maps to INDIVIDUAL through the fake repository.
        val other = UserContextTypeModel.values().first { it != UserContextTypeModel.RETAIL }
        assertEquals(SelectionState.HasSelection(stored.possibleSubjects), check(stored, Result2.Success(other)))
        // With nothing stored, the result is NoSelection.
        assertEquals(SelectionState.NoSelection, check(null, Result2.Success(other)))
    }

    @Test
    fun aLogInTopicIsSkippedWhenTheContextCannotBeReadAndFallsBackToLoggedOut() {
        // The failed context read is treated as logged out, and because the selected loans topic
        // requires login, the selection is skipped.
        assertEquals(SelectionState.SelectionSkipped, check(stored, Result2.Failure(Unit)))
    }
}
