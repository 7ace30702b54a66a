package com.calnono.one.cards.domain.usecase.home

import app.cards.model.DebitCardModel
import app.operative.ScaFlow
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class CheckActivationCardDialogUseCaseTest {

    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun showDialog(popUpId: String?, shownTimes: Int?) = runBlocking {
        val prefs = GlobalPositionPreferences(null, null, null, shownTimes?.let { mapOf("card-1" to it) } ?: emptyMap(), emptyMap(), null, false)
        CheckActivationCardDialogUseCase(
            proxy<GlobalPositionAlertManager> { if (it == "getGlobalPositionPreferences") prefs else error(it) },
            proxy<CardFilterSettings> { if (it == "getViewLimit") CardFilterSettings.ViewLimit.ShowSpecificTimes(3) else error(it) },
            proxy<ScaFlow> { if (it == "getAvailability") AvailabilityType.AVAILABLE else error(it) },
            object : DispatcherProvider {}
        ).prepare(DebitCardModel("card-1", null, "1234", null, null, null, CardState.PENDING_ACTIVE, popUpMessageId = popUpId)).single()
    }

    @Test
    fun aCardPendingActivationShowsThePopupUntilItsViewLimit() {
        assertEquals(true, showDialog("016C", null))
        assertEquals(true, showDialog(null, 2))
        assertEquals(false, showDialog(null, 3))
    }

    @Test
    fun anotherPopupMessageBlocksTheActivationPopup() {
        assertEquals(false, showDialog("020A", null))
    }
}
