/*
 * Tests the BLIK limits view model, wired with real use cases over a fake gateway. The save helper
 * loads the limits, sets the cash and shop values, presses save and drains the looper. Along the
 * way it records every gateway call except getStatus as the name plus its argument list, and every
 * emitted effect. The first tests show that lowering a limit goes straight to checkStatus with
 * only the changed value. They also show that raising one goes through requestCode and then
 * authorize to a mobile-auth effect, and that a value above the maximum is refused in state
 * without any call. loadedViewModel backs the loading-state checks after init and after save.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import android.os.Looper
import app.blik.limits.BlikLimitsModel
import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitModel
import app.core.result.Result2
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.limitsv2.BlikLimitWarningCalculator
import com.calnono.one.pl.blik.domain.usecase.limitsv2.GenerateBlikLimitsChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.limitsv2.GetBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.limitsv2.SetBlikLimitsUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikLimitsViewModelTest {

    /**
     * Cash loads as 500, as asserted below. A shop value of 1000 counts as unchanged, since saving
     * it sends null, while 800 is a lowering and cash 2500 is over the maximum.
     */
    private val limits = BlikLimitsModel(
        LimitModel(BigDecimal("500"), BigDecimal("2000"), BigDecimal("300")),
        LimitModel(BigDecimal("1000"), BigDecimal("5000"), BigDecimal("1000")), BigDecimal("500")
    )
    /**
     * Shared by both save calls in one test; the second test clears it between saves.
     */
    private val calls = mutableListOf<String>()
    private val effects = mutableListOf<BlikLimitsEffect>()

    private fun save(cash: String, shop: String): BlikLimitsViewModel {
        val gateway = fake<PolandPelmeVoGateway> { n, a ->
            if (n != "getStatus") calls += n + a.toList()
            when (n) {
                "getStatus", "checkStatus" -> Result2.Success(limits)
                "requestCode" -> Result2.Success("challenge-1")
                "authorize" -> Result2.Success(PolandPelmeVoModel("auth-1", "limits"))
                else -> error(n)
            }
        }
        val dispatchers = UnconfinedIoDispatchers
        // The mapper throws on any throwable, so an exception in the flow fails the test instead
        // of being mapped.
        val mapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") }
        val viewModel = BlikLimitsViewModel(
            GetBlikLimitsUseCase(gateway, dispatchers), SetBlikLimitsUseCase(gateway, dispatchers),
            GenerateBlikLimitsChallengeUseCase(gateway, dispatchers), BlikLimitWarningCalculator(),
            PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl(mapper, GlobalErrorManager(mapper)),
        )
        // Collection starts before onInit, so no effect emitted later is missed once the looper
        // runs.
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        // The limits must be loaded and the looper drained before changing values, so the changes
        // are compared with the loaded ones.
        viewModel.onInit()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onCashLimitChanged(BigDecimal(cash))
        viewModel.onShopLimitChanged(BigDecimal(shop))
        viewModel.onSaveButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun `a lowered limit is saved at once, only the changed one sent`() {
        save(cash = "500", shop = "800")
        // Cash stayed at 500 and shop fell from 1000 to 800. So only checkStatus is called, with a
        // null cash value and 800 for shop.
        assertEquals(listOf("checkStatus[${BtsLimitsRequestModel(null, BigDecimal("800"))}]"), calls)
        // A lowered limit saves directly and reports upload success, with no authorisation step.
        assertEquals(listOf<BlikLimitsEffect>(BlikLimitsEffect.LimitsUploadSuccess), effects)
    }

    @Test
    fun `a raised limit needs mobile authorisation and one over the maximum is refused`() {
        save(cash = "1000", shop = "1000")
        // Cash rose from 500 to 1000 and shop stayed at 1000, so the first call is requestCode
        // with 1000 for cash and null for shop.
        assertEquals("requestCode[${BtsLimitsRequestModel(BigDecimal("1000"), null)}]", calls.first())
        // The model that authorize returns is handed to the mobile-auth navigation.
        assertEquals(listOf<BlikLimitsEffect>(BlikLimitsEffect.NavigateToMobileAuth(PolandPelmeVoModel("auth-1", "limits"))), effects)

        // Cleared so that the empty list below shows the refused save made no gateway call;
        // effects is not cleared.
        calls.clear()
        // A cash value of 2500 is over the maximum, so the field gets TOO_LARGE and saving stops
        // before the gateway.
        assertEquals(BlikLimitErrorState.TOO_LARGE, save(cash = "2500", shop = "1000").state.value.dailyCashLimit.error)
        assertEquals(emptyList<String>(), calls)
    }

    private fun loadedViewModel(): BlikLimitsViewModel {
        // This gateway answers only getStatus and checkStatus, so any path needing a challenge or
        // authorisation fails the test.
        val gateway = fake<PolandPelmeVoGateway> { n, _ -> if (n == "getStatus" || n == "checkStatus") Result2.Success(limits) else error(n) }
        val io = UnconfinedIoDispatchers
        val mapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") }
        val viewModel = BlikLimitsViewModel(
            GetBlikLimitsUseCase(gateway, io), SetBlikLimitsUseCase(gateway, io),
            GenerateBlikLimitsChallengeUseCase(gateway, io), BlikLimitWarningCalculator(),
            PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl(mapper, GlobalErrorManager(mapper)),
        )
        // Effects are collected but discarded.
        viewModel.effects.launchIn(MainScope())
        viewModel.onInit()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun loadedLimitsReplaceTheSkeleton() {
        val state = loadedViewModel().state.value
        // Comparing a pair checks the loaded value and the loading state in one assertion.
        assertEquals(BigDecimal("500") to LoadingState.NONE, state.dailyCashLimit.value to state.loadingState)
    }

    @Test
    fun aSavedLimitTakesTheLoaderAway() {
        val viewModel = loadedViewModel()
        // 800 is below the loaded shop value of 1000, so saving goes through checkStatus without
        // authorisation, and the loader must be gone afterwards.
        viewModel.onShopLimitChanged(BigDecimal("800"))
        viewModel.onSaveButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadingState.NONE, viewModel.state.value.loadingState)
    }
}
