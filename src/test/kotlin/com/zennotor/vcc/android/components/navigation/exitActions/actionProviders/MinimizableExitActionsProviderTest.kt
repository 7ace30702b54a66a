/*
 * Builds MinimizableExitActionsProvider from positional fakes and calls
 * askForReturnToBankingDecision once per case. The navigator provider fake hands out an
 * InteractionController fake that logs method names and answers every askIf question with the
 * given ClosingAction. A second fake logs its method names into the same list, and another fake
 * supplies the return option flag.
 */
package com.zennotor.vcc.android.components.navigation.exitActions.actionProviders

import app.provider.impl.InteractionController
import app.provider.impl.InteractionController.ClosingAction
import com.calnono.flame.testing.fake
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** "Return to banking": with the option on, a "no" closes the consultation screen; with it off, a "no" keeps it and only cancel ends the interaction. */
class MinimizableExitActionsProviderTest {

    /**
     * Returns the logged method names in call order for one option setting and one answer.
     */
    private fun returnToBanking(optionOn: Boolean, answer: ClosingAction): List<String> {
        val calls = mutableListOf<String>()
        val navigator = fake<InteractionController> { name, _ ->
            calls += name
            if (name.startsWith("askIf")) Single.just(answer) else null
        }
        MinimizableExitActionsProvider(fake(), fake { _, _ -> navigator }, fake { name, _ -> calls += name; null },
            fake(), fake(), fake(), fake { _, _ -> optionOn }, fake()).askForReturnToBankingDecision()
        return calls
    }

    @Test
    fun noClosesTheScreenOnlyWithTheReturnOption() {
        // With the option on, the question is askIfDisconnectOrClose and NoAnswer leads to
        // closePelvitor. With it off, only askIfDisconnect is asked and nothing follows it.
        assertEquals(listOf("askIfDisconnectOrClose", "closePelvitor"), returnToBanking(true, ClosingAction.NoAnswer))
        assertEquals(listOf("askIfDisconnect"), returnToBanking(false, ClosingAction.NoAnswer))
    }

    @Test
    fun cancelDismissesTheInteraction() {
        // Off and cancelled: the only follow-up is onDismissed.
        assertEquals(listOf("askIfDisconnect", "onDismissed"), returnToBanking(false, ClosingAction.CancelAnswer))
    }
}
