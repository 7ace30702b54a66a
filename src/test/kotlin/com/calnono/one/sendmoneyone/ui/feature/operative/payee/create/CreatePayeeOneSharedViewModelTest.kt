/*
 * Checks the shared create-payee set-up. Availability and the set-up model come from a fake SCA
 * scenario provider, and lengths and flags come from a fake form config. The view model emits
 * Ready or Failure, and on success leaves a PayeeOperativeInfoWrapper in the store for later
 * steps. Any provider or config call the fakes do not list fails the test.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.common.CommonMarker
import app.core.result.Result2
import app.sca.otp.PayeeOperativeInfoWrapper
import app.sca.scenario.ScaScenarioProvider
import app.store.MapStore
import calleTec.CreateCalleTecModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.SetUpCreatePayeesUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.CreatePayeeOneSharedViewModel.Event
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel
import transferconfig.TransferFormConfig

@RunWith(RobolectricTestRunner::class)
class CreatePayeeOneSharedViewModelTest {

    /**
     * Returns the emitted events. The store is a parameter so a test can inspect what the set-up
     * left in it.
     */
    private fun setUp(availability: AvailabilityType, store: MapStore = MapStore()): List<Event> {
        val setUp = CreateCalleTecModel(DorteRelListModel(emptyList(), emptyList()), CountryInfoModel("ES", "Spain", "EUR", 20, true, false, false, false, null, null),
            CurrencyInfoModel("EUR", "Euro", "€"), null, object : CommonMarker {})
        val provider = fake<ScaScenarioProvider> { n, _ -> if (n == "getAvailability") availability else if (n == "getScenarioState") Result2.Success(setUp) else error(n) }
        // Unknown names fall through the map to error, so the config may only be asked for these
        // four values.
        val config = fake<TransferFormConfig> { n, _ -> mapOf("getCurrencyCode" to "EUR", "isPeriodicEnabled" to true, "getFeeLimit" to 4, "getMaxPeriodDays" to 34)[n] ?: error(n) }
        val viewModel = CreatePayeeOneSharedViewModel(store, SetUpCreatePayeesUseCase(provider, UnconfinedDispatchers),
            NoErrorExpected, config)
        val events = mutableListOf<Event>()
        // The collector is launched before setUp, so the single event is caught when the looper
        // idles.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        viewModel.setUp()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun anAvailableSetUpLeavesTheNewPayeeFormWithTheConfiguredLengthsForTheNextSteps() {
        val store = MapStore()
        assertEquals(listOf(Event.Ready), setUp(AvailabilityType.AVAILABLE, store))
        val form = store.get<PayeeOperativeInfoWrapper>(PayeeOperativeInfoWrapper::class.java.canonicalName!!)!!
        // Spain comes from the set-up model's country. The only 4 and 34 given anywhere are the
        // config's fee limit and maximum period days, and they end up as the minimum and maximum
        // length.
        assertEquals(listOf("Spain", "EUR", "4..34"), listOf(form.countryInfoModel.name, form.operativePattern, "${form.minLength}..${form.maxLength}"))
        assertEquals(true, form.showFavouriteHolder)
    }

    @Test
    fun anUnavailableOperativeFailsTheSetUp() {
        // With availability NOT_ENABLED the set-up emits only Failure.
        assertEquals(listOf(Event.Failure), setUp(AvailabilityType.NOT_ENABLED))
    }
}
