/*
 * Checks the confirm step of blocking a card. One CardScaFlow fake serves both use cases. The
 * summary comes back as a debit card ending in "1234", while blockCard records its arguments and
 * fails with a service error. A LocalizedStrings fake does the formatting, so the test can see
 * which resource and replacement the view model uses to describe the card.
 */
package com.calnono.one.cards.ui.feature.operative.block.confirm

import android.os.Looper
import app.cards.block.CardBlockConfirmModel
import app.cards.block.OperativeError
import app.core.result.Result2
import app.operative.CardScaFlow
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.calnono.one.cards.domain.model.operative.block.CardType
import com.calnono.one.cards.domain.usecase.operative.block.ConfirmCardBlockUseCase
import com.calnono.one.cards.domain.usecase.operative.block.GetCardBlockConfirmDataUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.strings.StringReplacement
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourceIds

@RunWith(RobolectricTestRunner::class)
class CardBlockConfirmViewModelTest {

    /**
     * Arguments passed to blockCard, in call order.
     */
    private val blocked = mutableListOf<Any?>()
    private val flow = fake<CardScaFlow> { name, args ->
        when (name) {
            "getOperationSummaryData" -> Result2.Success(CardBlockConfirmModel(false, "", "Daily", CardType.DEBIT, "1234", ""))
            "blockCard" -> { blocked.addAll(args); Result2.Failure(OperativeError.ServiceError("Card already blocked")) }
            else -> error(name)
        }
    }
    /**
     * Accepts only formatString with the debit card type resource; any other call fails the check
     * with the member's name. It puts "Debit card " before the first replacement's text, so a
     * description of "Debit card 1234" shows the card number "1234" was passed as that
     * replacement.
     */
    private val strings = fake<LocalizedStrings> { name, args ->
        check(name == "formatString" && args[0] == ResourceIds.debitCardType) { name }
        "Debit card " + ((args[1] as Array<*>)[0] as StringReplacement).text
    }
    private val io = UnconfinedIoDispatchers
    /**
     * Built once per test instance, so prepareView and confirm each run on a fresh view model.
     */
    private val viewModel = CardBlockConfirmViewModel(
        GetCardBlockConfirmDataUseCase(flow, io), ConfirmCardBlockUseCase(flow, io), fake(), LoadingViewModelManager(), strings,
        NoErrorExpected
    )

    @Test
    fun theSummaryDescribesTheCardByItsType() {
        viewModel.prepareView()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.state.value as CardBlockConfirmViewModel.ViewState.SetUp
        assertEquals("Debit card 1234", state.model.description)
    }

    @Test
    fun aRefusedBlockShowsTheServiceMessage() {
        val actions = mutableListOf<CardBlockConfirmViewModel.Action>()
        viewModel.actions.onEach { actions += it }.launchIn(MainScope())
        viewModel.confirm(BlockType.STOLEN, "lost in the street")
        shadowOf(Looper.getMainLooper()).idle()
        // The block type and the reason reach blockCard unchanged and in this order.
        assertEquals(listOf<Any?>(BlockType.STOLEN, "lost in the street"), blocked)
        assertEquals(listOf(CardBlockConfirmViewModel.Action.Failure("Card already blocked")), actions)
    }
}
