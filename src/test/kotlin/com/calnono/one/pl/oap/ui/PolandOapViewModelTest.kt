/*
 * Checks how the OAP view model turns the challenge lookup into a view state. The `state` helper
 * builds a fresh view model over a fake repository that answers only `getAuthMethods` with the
 * given result. It triggers `getChallenges`, idles the main looper and returns the state.
 */
package com.calnono.one.pl.oap.ui

import android.os.Looper
import app.core.result.Result2
import app.pelmevo.PelmeVoRepository
import app.variant.MenuVariant
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.oap.domain.usecase.GetPolandOapChallengesUseCase
import com.calnono.one.pl.oap.ui.PolandOapViewModel.ViewState
import com.calnono.one.storage.oap.OapState
import login.pin.PinData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandOapViewModelTest {

    private fun state(answer: Result2<List<PinData>, MenuVariant>): ViewState {
        val repository = fake<PelmeVoRepository> { n, _ ->
            check(n == "getAuthMethods") { n }
            answer
        }
        val viewModel = PolandOapViewModel(
            GetPolandOapChallengesUseCase(repository, UnconfinedIoDispatchers),
            NoErrorExpected,
        )
        viewModel.getChallenges()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun `pending authorisations start the flow and none ends it at once`() {
        val pin = PinData.Pin("challenge-1", "2030-01-01", "key")
        // A non-empty list starts the flow with the same list. An empty list ends it at once as
        // `Empty`. A failure, whatever its value, ends it as `OapFailure`.
        assertEquals(ViewState.OapStart(listOf(pin)), state(Result2.Success(listOf(pin))))
        assertEquals(ViewState.OapEnded(OapState.Empty), state(Result2.Success(emptyList())))
        assertEquals(ViewState.OapEnded(OapState.OapFailure()), state(Result2.Failure(MenuVariant.Primary)))
    }
}
