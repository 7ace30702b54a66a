/*
 * The provider is built over four fakes: an authentication summary stream the test drives, a
 * banner download that answers at once with an empty response, a configuration, and a session with
 * a granting marketing agreement. Availability is then read for chat and video.
 */
package com.zennotor.vcc.shared.interaction

import app.authentication.AuthenticationSummaryEvent
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.AuthenticationSummaryDTO
import com.zennotor.vcc.android.rest.BannerAdDownloadResponse
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.MarketingAgreementType
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** A downloaded banner is shown only in interaction types whose marketing panel is on, and only while the customer's marketing agreement allows it. */
class BannerAdProviderTest {

    /**
     * Main-thread work runs inline on the trampoline scheduler, so results are visible as soon as
     * a call returns; tearDown resets the handlers.
     */
    init {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private val summaries = PublishSubject.create<AuthenticationSummaryEvent>()
    /**
     * The configuration fake returns 5 for the single-image time. For every other call it returns
     * whether the call is the chat marketing-panel query, so only chat has its panel on.
     */
    private val provider = BannerAdProvider(fake { _, _ -> summaries },
        fake { _, args -> @Suppress("UNCHECKED_CAST") (args[0] as Action1<BannerAdDownloadResponse>).call(BannerAdDownloadResponse()); null },
        fake { name, _ -> if (name == "getTimeForSingleImageInSeconds") 5 else name == "getMarketingPanelOnChatEnabled" },
        fake { _, _ -> MarketingAgreement(MarketingAgreementType.WithAgreement) })

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    private fun available() = listOf(InteractionType.Chat, InteractionType.Video).map { provider.isBannerAdAvailable(it) }

    @Test
    fun bannerIsShownWhereItsPanelIsOn() {
        provider.initialize()
        assertEquals(listOf(true, false), available())
    }

    @Test
    fun customerWhoRefusedMarketingSeesNoBanner() {
        provider.initialize()
        // A positive summary without agreement turns the banner off in chat as well.
        summaries.onNext(AuthenticationSummaryEvent(AuthenticationSummaryDTO().apply {
            status = IntegrationRequestStatus.Positive; marketingAgreement = MarketingAgreementType.WithoutAgreement
        }))
        assertEquals(listOf(false, false), available())
    }
}
