/*
 * Checks that the background delegate runs the real-time offer use case only for a known action
 * name. "UseCase_close" looks up offer-1 through the offers manager, while "usecase_close", which
 * differs only in letter case, looks up nothing.
 */
package com.calnono.one.pl.lanvodex.ui

import app.menu.sections.CoroutineScopeProvider
import app.offers2.OffersManager
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.lanvodex.domain.usecase.RealTimeLorvaZoActionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolandRealTimeOfferBackgroundActionDelegateImplTest {

    @Test
    fun `only a known action name looks up the offer in the background scope`() {
        val lookedUp = mutableListOf<Any?>()
        // Records the offer id of each getOffer call and returns null; any other method throws.
        val offers = fake<OffersManager> { n, args ->
            if (n == "getOffer") lookedUp += args[0] else error(n)
            null
        }
        val dispatchers = UnconfinedDispatchers
        // All scopes run on Dispatchers.Unconfined, so launched work starts at once in the calling
        // thread, before the assertion runs.
        val scopes = object : CoroutineScopeProvider {
            override val ioScope = CoroutineScope(Dispatchers.Unconfined)
            override val computationScope = CoroutineScope(Dispatchers.Unconfined)
            override val default = CoroutineScope(Dispatchers.Unconfined)
        }
        val launcher = PolandRealTimeOfferBackgroundActionDelegateImpl(
            NoErrorExpected,
            RealTimeLorvaZoActionUseCase(offers, dispatchers),
            scopes,
        )

        launcher.launchUseCase("UseCase_close", "offer-1")
        launcher.launchUseCase("usecase_close", "offer-2")
        assertEquals(listOf<Any?>("offer-1"), lookedUp)
    }
}
