/*
 * One initialization result with three participants is applied to an InteractionObject whose
 * dependencies are fakes or lazily built real objects. The consultant name, customer name,
 * authentication flag and listener calls are then compared in a single list.
 */
package com.zennotor.vcc.shared.interaction

import app.interaction3.InteractionState
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.InteractionParticipantsDataDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.Participant
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.shared.configuration.TextResourcesProvider
import dagger.Lazy
import interaction.state.InteractionObjectStateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The started interaction names its consultant (the first agent) cut to 21 characters, and its customer, for the call screen. */
@RunWith(RobolectricTestRunner::class)
class InteractionObjectTest {

    @Test
    fun participantsNameTheConsultantAndCustomer() {
        val heard = mutableListOf<String>()
        val interaction = InteractionObject(fake(), Lazy { TextResourcesProvider(RuntimeEnvironment.getApplication()) }, Lazy { InteractionObjectStateManager(fake()) },
            Lazy { fake<InteractionState> { _, _ -> InteractionType.Chat } })
        // The listener fake records the name of each method called on it.
        interaction.attachParticipantInfoUpdatedListener(fake { name, _ -> heard += name; null })
        // The first agent has a long name and a second agent follows, so the test shows which
        // agent is picked and where the cut falls.
        val participants = listOf(PartyRole.Customer to "Jan", PartyRole.Agent to "Alexandra Konstantynopolitanczykowna", PartyRole.Agent to "Ola")
            .map { (role, name) -> Participant().apply { this.role = role; displayName = name } }

        interaction.handleInteractionInitializationResult(InteractionInitializedDTO().apply {
            participantsData = InteractionParticipantsDataDTO().apply { isCustomerAuthenticated = true }
        }, participants)

        // The first 21 characters, Alexandra Konstantyno, are kept and three dots appended; the
        // listener hears only the consultant update.
        assertEquals(listOf("Alexandra Konstantyno...", "Jan", "true", "onConsultantInfoUpdated"),
            listOf(interaction.consultantFullName, interaction.customerDisplayName, interaction.isAuthenticated.toString()) + heard)
    }
}
