/*
 * Builds the send-money container view model through its generated factory. The factory is given
 * providers for an access-type use case over a fake store and for NoErrorExpected. The test
 * records every action the view model posts. The store answers only get with the access type the
 * test chooses, so the expected action shows how a stored entry is mapped.
 */
package com.calnono.one.sendmoney.ui.feature

import app.access2.AccessTypeStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.navigation.SendMoneyAccessType
import com.calnono.one.sendmoney.ui.feature.SendMoneyContainerViewModel.ViewAction
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The send-money container, built by its factory over the stored access type: a send-money entry opens as stored,
 * any other entry (or none) opens the send-money home.
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyContainerViewModelTest {

    private fun openedWith(stored: AccessType?): List<ViewAction> {
        val store = fake<AccessTypeStore> { name, _ -> if (name == "get") stored else error(name) }
        // Calling get() on the factory creates one view model from the two providers.
        val viewModel = SendMoneyContainerViewModel_Factory.create(
            Provider { GetAccessTypeUseCase(store, UnconfinedIoDispatchers) }, Provider { NoErrorExpected }
        ).get()
        val actions = mutableListOf<ViewAction>()
        // Every posted action is recorded from the moment of observation.
        viewModel.getAccessType().observeForever { actions += it }
        // Runs pending main-looper work so the posted action arrives before the list is returned.
        ShadowLooper.idleMainLooper()
        return actions
    }

    @Test
    fun aSendMoneyEntryOpensAsStored() {
        assertEquals(listOf(ViewAction.OnAccessType(SendMoneyAccessType.TO_SEND_TO_FAVORITE)), openedWith(SendMoneyAccessType.TO_SEND_TO_FAVORITE))
    }

    @Test
    fun anyOtherEntryOpensTheSendMoneyHome() {
        // An access type from the cards feature is not a send-money entry, so it falls back to the
        // home.
        assertEquals(listOf(ViewAction.OnAccessType(SendMoneyAccessType.TO_SEND_MONEY_HOME)), openedWith(CardAccessType.TO_CARD_DETAIL))
        // With nothing stored the same fallback applies.
        assertEquals(listOf(ViewAction.OnAccessType(SendMoneyAccessType.TO_SEND_MONEY_HOME)), openedWith(null))
    }
}
