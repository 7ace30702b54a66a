/*
 * Tests the BLIK one-click cancellation view model against a fake repository that permits only
 * getActiveAliases and returns a single active cookie alias named "Shop". The test selects an
 * alias under another name, presses delete and reports an unregister result. It then drains the
 * main looper so that the launched work and the collected events finish before the asserts. The
 * error delegate throws if either member is read, so this path must get through without error
 * mapping.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation

import android.os.Looper
import app.blik.alias2.DordeVanRepository
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchAndMatchOnlyOcAliasActiveUseCase
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.OcAliasType
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation.BlikV2CancellationViewModel.Event
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikV2CancellationViewModelTest {

    @Test
    fun `an alias with no active match shows the generic error, and an unregistered browser alias its toast`() {
        // The only alias the fake returns. Its name "Shop" differs from the "Other shop" selected
        // below, so no active alias matches.
        val shop = OcAliasesActiveModel(1, "Shop", AliasValueTypeModel.COOKIE, "c-1", 2, null, Date(0), Date(0), OneClickAliasStatusModel.ACTIVE)
        // The fake's handler fails with the called method's name for anything but
        // getActiveAliases.
        val viewModel = BlikV2CancellationViewModel(
            FetchAndMatchOnlyOcAliasActiveUseCase(
                fake<DordeVanRepository> { n, _ -> check(n == "getActiveAliases") { n }; Result2.Success(listOf(shop)) },
                UnconfinedIoDispatchers
            ),
            object : PolandSafeFlowUseCaseDelegate {
                // Reading either delegate member throws, so the test fails if this path reaches
                // for error mapping.
                override val errorMapper get() = error("unused")
                override val errorManager get() = error("unused")
            }
        )
        val events = mutableListOf<Event>()
        // Events are collected on MainScope, so they only arrive once the main looper runs.
        viewModel.events.onEach { events += it }.launchIn(MainScope())

        viewModel.updateOcAlias("Other shop", OcAliasType.CookieType)
        viewModel.onDeleteOcAliasClick()
        viewModel.onAliasUnregisterResult()
        shadowOf(Looper.getMainLooper()).idle()

        // The mismatch gives the generic error, and the unregister result for a cookie alias is
        // reported with isBrowser = true, in that order.
        assertEquals(listOf(Event.ShowGenericError, Event.ShowAliasUnregisterToast(isBrowser = true)), events)
        // After the failed match the delete button stays inactive.
        assertFalse(viewModel.state.value.ocDeleteButtonActive)
    }
}
