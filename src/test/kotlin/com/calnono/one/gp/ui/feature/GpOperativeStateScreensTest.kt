/*
 * Both view models read from one in-memory OperativeStateImpl through real use cases on unconfined
 * dispatchers. Each test sets the state's fields, then builds or triggers the view model. It idles
 * the main looper before reading the view model's state.
 */
package com.calnono.one.gp.ui.feature

import android.os.Looper
import app.prinomex.api.OperativeState
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.gp.domain.usecase.GetChevronUserUseCase
import com.calnono.one.gp.domain.usecase.GetMyBusinessDataUseCase
import com.calnono.one.gp.ui.feature.common.bottomsheet.chevron.GpChevronUiState
import com.calnono.one.gp.ui.feature.common.bottomsheet.chevron.GpChevronViewModel
import com.calnono.one.gp.ui.feature.viewmodel.GpMyBusinessViewModel
import gp.model.GpMyBusinessModel
import gp.model.GpUserChevronBottomSheetModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The global position's user sheet and business tile show what the global position's operative state holds: the
 * sheet shows the held user, and the tile shows the held business data, or nothing once
 * none is held.
 */
@RunWith(RobolectricTestRunner::class)
class GpOperativeStateScreensTest {

    /**
     * A fresh state per test. Its details field feeds the user sheet, and its config field feeds
     * the business tile.
     */
    private val operativeState = OperativeState.OperativeStateImpl()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theUserSheetShowsTheHeldUser() {
        // The details are set before the view model is built. Its state is read after idling,
        // without any load call.
        operativeState.details = GpUserChevronBottomSheetModel("Ana", "Ana Nowak", "classic")
        val held = GpChevronViewModel(GetChevronUserUseCase(operativeState, UnconfinedIoDispatchers), NoErrorExpected)
        idle()
        assertEquals(GpChevronUiState(GpUserChevronBottomSheetModel("Ana", "Ana Nowak", "classic")), held.state.value)
    }

    @Test
    fun theBusinessTileShowsTheHeldDataAndClearsWhenNoneIsHeld() {
        // The tile loads when loadMyBusinessData is called, so config can be set after
        // construction.
        val viewModel = GpMyBusinessViewModel(NoErrorExpected, GetMyBusinessDataUseCase(UnconfinedIoDispatchers, operativeState))
        operativeState.config = GpMyBusinessModel(isOnboardingCompleted = true, alias = "Studio")
        viewModel.loadMyBusinessData()
        idle()
        // The response holds the config as it was set.
        assertEquals(GpMyBusinessModel(true, "Studio"), viewModel.state.value?.response)

        operativeState.config = null
        viewModel.loadMyBusinessData()
        idle()
        // With config null, a reload sets the whole state to null rather than keeping the earlier
        // response.
        assertEquals(null, viewModel.state.value)
    }
}
