/*
 * Saves an OC alias expiry through the real request mapper and RegisterOcAliasUseCase, with only
 * the API, session and analytics faked, then checks the request sent and the events emitted. The
 * save helper wires everything and subscribes to events. It sets the alias and expiry, clicks save
 * and drains the main looper before returning the events. The session fake reports NOT_LOGGED, so
 * the use case first fetches a login id and then updates settings for that id.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikApiService
import app.blik.aliasexpiration.AliasRequestMapper
import app.blik.ocalias.OcAliasAction
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.di.providers3.TimeManagerModule
import app.session6.SessionStateHolder
import blik2.BlikOcAliasModel
import blik2.BlikRegisterOcAliasRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.ChangeOcAliasExpirationDateViewModel.Event
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state.OcAliasExpirationTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeOcAliasExpirationDateViewModelTest {

    /**
     * The alias whose label, type, id, 7 and "m-1" must all reappear unchanged in the request
     * sent.
     */
    private val alias = BlikOcAliasModel("alias-1", "My phone", BlikOcAliasTypeModel.UID, null, true, 7, "m-1")
    /**
     * Requests captured by the API fake. JUnit 4 makes a new test instance per test, so each test
     * sees only its own save.
     */
    private val sent = mutableListOf<BlikRegisterOcAliasRequestModel>()

    /** Saves [time] before login through the real use case, the API answering [answer]. */
    private fun save(time: OcAliasExpirationTime, answer: Result2<Unit, OcAliasAction>): List<Event> {
        val dispatchers = UnconfinedDispatchers
        // Answers fetchLabelOptions with "login-1". For updateSettingsForLogin it checks that the
        // second argument is that same id, then records the request and returns the chosen answer.
        // Any other call fails the test.
        val api = fake<BlikApiService> { name, args ->
            when (name) {
                "fetchLabelOptions" -> Result2.Success("login-1")
                "updateSettingsForLogin" -> answer.also { check(args[1] == "login-1"); sent += args[0] as BlikRegisterOcAliasRequestModel }
                else -> error(name)
            }
        }
        val context = BlikCustomerContextHandlerImpl(
            fake<SessionStateHolder> { _, _ -> LoginState.NOT_LOGGED }, fake<CustomerContextProvider>()
        )
        // The error mapper rethrows, so any exception reaching it fails the test. The error event
        // in the second test must therefore come from the Failure result, not from a thrown error.
        val viewModel = ChangeOcAliasExpirationDateViewModel(
            AliasRequestMapper(TimeManagerModule.provideTimeManager()),
            RegisterOcAliasUseCase(api, dispatchers, context),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable },
            fake<AnalyticsTracker> { _, _ -> Unit },
        )
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.setAlias(alias)
        viewModel.onExpiryTimeSelected(time)
        viewModel.onSaveClicked()
        // Runs the queued main-thread work so the save finishes and its events are recorded before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // Loading must be off once the save has finished, whether it succeeded or not.
        assertEquals(false, viewModel.state.value!!.loading)
        return events
    }

    @Test
    fun `saving three months sends the alias with a date three months on and goes back to the list`() {
        val events = save(OcAliasExpirationTime.THREE_MONTHS, Result2.Success(Unit))

        // single() also fails if the update was sent more than once or not at all.
        val request = sent.single()
        // The expiry date is taken from the request itself. This assertion therefore compares
        // every other field, and the date is checked separately by day.
        assertEquals(
            BlikRegisterOcAliasRequestModel("My phone", BlikOcAliasTypeModel.UID, "alias-1", 7, "m-1", request.expirationDate, null, "Android", true),
            request
        )
        // Only the calendar day is compared, with both sides formatted in UTC, because the request
        // time and the test's own clock read differ by milliseconds.
        val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
        // The expected date is now in UTC plus three calendar months via Calendar.add. For
        // example, the 15th of one month becomes the 15th three months later.
        val expected = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(Calendar.MONTH, 3) }.time
        assertEquals(day.format(expected), day.format(request.expirationDate!!))
        assertEquals(listOf(Event.ShowExpirationDateChangedSnackBar, Event.GoBackToAliasesList), events)
    }

    @Test
    fun `no expiry sends no date and a refused update shows the generic error`() {
        // Uses the NONE expiry and a Failure carrying OcAliasAction.Default.
        val events = save(OcAliasExpirationTime.NONE, Result2.Failure(OcAliasAction.Default))

        assertNull(sent.single().expirationDate)
        // A refused update yields only the generic error, with no snackbar and no navigation back.
        assertEquals(listOf(Event.ShowError(GlobalErrorType.GENERIC_ERROR)), events)
    }
}
