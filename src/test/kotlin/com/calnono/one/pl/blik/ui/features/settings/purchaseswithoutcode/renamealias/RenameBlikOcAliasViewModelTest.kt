/*
 * Renames an OC alias through the real AliasModelFactory and RegisterOcAliasUseCase, with the API,
 * session and analytics faked. It checks the re-registration request and the events for save and
 * back. The viewModel helper builds the view model, records its events into a field shared by the
 * test and sets a fixed alias, so each test starts from the label Phone.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.BlikOcAliasModel
import blik2.BlikRegisterOcAliasRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasViewModel.Event
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import obvaza.AliasModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenameBlikOcAliasViewModelTest {

    /**
     * The stored alias's fixed expiry. The request must carry this same value, which shows that a
     * rename keeps the date.
     */
    private val expiry = Date(0)
    /**
     * Requests recorded by the API fake, one list per test instance.
     */
    private val sent = mutableListOf<BlikRegisterOcAliasRequestModel>()
    private val events = mutableListOf<Event>()

    private fun viewModel(): RenameBlikOcAliasViewModel {
        val dispatchers = UnconfinedDispatchers
        // Answers fetchLabelOptions with a login id and records every updateSettingsForLogin
        // request with success. Any other call fails the test.
        val api = fake<BlikApiService> { name, args ->
            when (name) {
                "fetchLabelOptions" -> Result2.Success("login-1")
                "updateSettingsForLogin" -> Result2.Success(Unit).also { sent += args[0] as BlikRegisterOcAliasRequestModel }
                else -> error(name)
            }
        }
        val context = BlikCustomerContextHandlerImpl(
            fake<SessionStateHolder> { _, _ -> LoginState.NOT_LOGGED }, fake<CustomerContextProvider>()
        )
        // The error mapper rethrows, so an exception that would be mapped into an error fails the
        // test instead.
        return RenameBlikOcAliasViewModel(
            AliasModelFactory(),
            RegisterOcAliasUseCase(api, dispatchers, context),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable },
            fake<AnalyticsTracker> { _, _ -> Unit },
        ).apply {
            // Qualified because, inside apply, the bare name events refers to the view model's own
            // event flow.
            events.onEach { this@RenameBlikOcAliasViewModelTest.events += it }.launchIn(MainScope())
            setAlias(BlikOcAliasModel("alias-1", "Phone", BlikOcAliasTypeModel.MD, expiry, true, 7, "m-1"))
        }
    }

    @Test
    fun `saving a new name re-registers the alias under that label and goes back to the list`() {
        val viewModel = viewModel()
        viewModel.onNameChanged("Phone 2")
        viewModel.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The request carries the new label, with the stored type, id, 7, "m-1" and expiry
        // unchanged.
        assertEquals(
            listOf(BlikRegisterOcAliasRequestModel("Phone 2", BlikOcAliasTypeModel.MD, "alias-1", 7, "m-1", expiry, null, "Android", true)),
            sent
        )
        assertEquals(listOf(Event.ShowNameChangedSnackBar, Event.GoBackToAliasesList), events)
    }

    @Test
    fun `back asks to discard only when the name was changed`() {
        val viewModel = viewModel()
        // Setting the name back to the stored one leaves the update button off.
        viewModel.onNameChanged("Phone")
        assertEquals(false, viewModel.state.value!!.updateButtonActive)
        // With the name unchanged, back goes straight to the details.
        viewModel.onBackClick()
        viewModel.onNameChanged("Tablet")
        // With the name changed, back asks to discard instead.
        viewModel.onBackClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Event.GoBackToAliasDetails, Event.ShowDiscardChangesDialog), events)
    }
}
