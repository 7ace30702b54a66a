/*
 * Checks toInteractionKeys. A code with a key of the same name maps straight across. The
 * Disconnected codes map to their mobile keys. A null code falls back to the technical
 * disconnection key.
 */
package mapping.interactionstatus

import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionStatusCodeKeys
import org.junit.Assert.assertEquals
import org.junit.Test

class InteractionStatusMapperTest {

    @Test
    fun endOfCallReasonPicksTheMobileTextWhereOneExists() {
        assertEquals(InteractionStatusCodeKeys.Agent_Bussy, InteractionStatusMapper.toInteractionKeys(InteractionStatusCode.Agent_Bussy))
        assertEquals(
            InteractionStatusCodeKeys.Mobile_Disconnected_Consultant,
            InteractionStatusMapper.toInteractionKeys(InteractionStatusCode.Disconnected_Consultant)
        )
        // Here the mobile key puts "Mobile" in the middle of the name, not at the front.
        assertEquals(
            InteractionStatusCodeKeys.Disconnected_MobileSecondInteraction,
            InteractionStatusMapper.toInteractionKeys(InteractionStatusCode.Disconnected_SecondInteraction)
        )
        // No code at all is read as a technical disconnection.
        assertEquals(InteractionStatusCodeKeys.Mobile_Disconnected_Technical, InteractionStatusMapper.toInteractionKeys(null))
    }
}
