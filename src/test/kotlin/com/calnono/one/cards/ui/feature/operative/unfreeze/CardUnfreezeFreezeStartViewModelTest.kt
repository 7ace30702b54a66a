/*
 * Drives CardUnfreezeFreezeStartViewModel through the real pre-set-up use case, where only the
 * availability flow is hand-made. A store that records puts captures what the start step leaves
 * for the next step. Each run collects UI states, calls preSetUp for CARD_ON and idles the main
 * looper so the result is in the list.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import android.os.Looper
import app.operative.CardUnfreezeFlow
import app.store.Store
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.domain.usecase.operative.unfreeze.UnfreezeCardPreSetUpUseCase
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardUnfreezeFreezeStartViewModelTest {

    /**
     * Every key and value the view model puts, for the tests to inspect.
     */
    private val values = mutableMapOf<String, Any?>()

    private fun start(availability: AvailabilityType): List<CardUnfreezeFreezeStartViewModel.UiState> {
        val io = UnconfinedIoDispatchers
        // Unfreeze availability is the only thing this flow answers, and it is what each test
        // passes in.
        val flow = object : CardUnfreezeFlow { override fun getUnfreezeAvailability(id: String?) = availability }
        val viewModel = CardUnfreezeFreezeStartViewModel(
            UnfreezeCardPreSetUpUseCase(fake(), flow, fake(), fake(), io),
            object : Store {
                override fun <T> put(key: String, any: T) { values[key] = any }
                // Reading fails, so any read from the store on this path would break the test.
                override fun <T> get(key: String): T? = error("not read here")
            },
            NoErrorExpected
        )
        val states = mutableListOf<CardUnfreezeFreezeStartViewModel.UiState>()
        viewModel.uiState.onEach { states += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.preSetUp(showSelection = true, type = CardUnfreezeFreezeType.CARD_ON)
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun anAvailableUnfreezeStoresItsTypeForTheNextStepAndLoadsTheOperative() {
        // When available, the only state is LoadOperative.
        assertEquals(listOf(CardUnfreezeFreezeStartViewModel.UiState.LoadOperative), start(AvailabilityType.AVAILABLE))
        // The UnfreezeState is stored under its class's canonical name and holds the type passed
        // to preSetUp.
        assertEquals(CardUnfreezeFreezeType.CARD_ON, (values[UnfreezeState::class.java.canonicalName] as UnfreezeState).freezeType)
    }

    @Test
    fun aDisabledUnfreezeIsShownAsNotEnabled() {
        // NOT_ENABLED yields only the NotEnabled state, and the test does not check the store.
        assertEquals(listOf(CardUnfreezeFreezeStartViewModel.UiState.NotEnabled), start(AvailabilityType.NOT_ENABLED))
    }
}
