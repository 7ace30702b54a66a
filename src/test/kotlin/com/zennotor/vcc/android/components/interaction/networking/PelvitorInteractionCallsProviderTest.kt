/*
 * Wraps a call source whose Single fails with IOException for the first N subscriptions and then
 * succeeds. It counts how many subscriptions PelvitorInteractionCallsProvider makes before a
 * result or an error comes out.
 */
package com.zennotor.vcc.android.components.interaction.networking

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** Creating the interaction is tried up to three times before the error reaches the caller. */
class PelvitorInteractionCallsProviderTest {

    /**
     * Returns the attempt count paired with "created" or the error's simple name. Single.defer
     * reruns the counter on each resubscription; for example, failures = 2 makes attempts 1 and 2
     * fail and attempt 3 succeed.
     */
    private fun create(failures: Int): Pair<Int, Any> {
        var attempts = 0
        val created = InteractionSummaryDTO()
        val result = PelvitorInteractionCallsProvider(fake { _, _ ->
            Single.defer { if (++attempts <= failures) Single.error(IOException("down")) else Single.just(created) }
        }).createInteraction(NetworkDiagnosticResults(), InteractionType.Chat, null).map<Any> { it }.onErrorReturn { it }.blockingGet()
        return attempts to (if (result === created) "created" else result.javaClass.simpleName)
    }

    @Test
    fun twoFailuresAreRetried() {
        assertEquals(3 to "created", create(failures = 2))
    }

    @Test
    fun thirdFailureReachesTheCaller() {
        // With three failures the third attempt is the last one. No fourth subscription is made,
        // and the IOException passes through to the caller.
        assertEquals(3 to "IOException", create(failures = 3))
    }
}
