/*
 * Drives the state manager, which emits each accepted state on observeState and publishes it as a
 * change event. The aggregator fake fails on any call other than publish.
 */
package interaction.state

import com.calnono.flame.testing.fake
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InteractionObjectStateManagerTest {

    private val published = mutableListOf<InteractionStateChangedEvent>()
    private val manager = InteractionObjectStateManager(fake<IInteractionEventAggregator> { name, args ->
        check(name == "publish"); published += args[0] as InteractionStateChangedEvent; null
    })

    @Test
    fun callGoesOnHoldAndAnUnlistedTransitionIsRefused() {
        // Subscribes before the first change so every accepted state is seen.
        val seen = manager.observeState().test()

        manager.setState(InteractionObjectState.Initialized)
        manager.setState(InteractionObjectState.OnCall)
        manager.setState(InteractionObjectState.OnCall) // same state: ignored
        manager.setState(InteractionObjectState.BeginHold)

        seen.assertValues(InteractionObjectState.Initialized, InteractionObjectState.OnCall, InteractionObjectState.BeginHold)
        // Each event carries the state it left. The last one left OnCall for BeginHold.
        assertEquals(InteractionObjectState.OnCall, published.last().oldState)

        // A hold that has begun can only go on hold.
        assertThrows(RuntimeException::class.java) { manager.setState(InteractionObjectState.Finished) }
        // A refused transition changes nothing: the state stays BeginHold and no fourth event is
        // published.
        assertEquals(InteractionObjectState.BeginHold, manager.state)
        assertEquals(3, published.size)
    }
}
