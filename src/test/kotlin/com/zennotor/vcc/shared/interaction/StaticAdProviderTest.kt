/*
 * adShown builds a fresh provider for one marketing agreement. Settings are available at once, a
 * full-screen static ad is enabled, the download succeeds at once, and the authentication stream
 * never emits, so the session's agreement is the only one that counts. It returns the availability
 * and the number of change notifications after initialize.
 */
package com.zennotor.vcc.shared.interaction

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.ImageAdType
import com.zennotor.vcc.android.rest.ImageDownloadResponse
import com.zennotor.vcc.android.rest.MarketingAgreementType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The waiting-room ad: once settings allow a static ad it is downloaded and offered, but only to a client whose marketing agreement allows ads. */
class StaticAdProviderTest {

    @After
    fun resetSchedulers() = RxAndroidPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    private fun adShown(agreement: MarketingAgreementType): Pair<Boolean, Int> {
        // The initial main-thread scheduler is replaced by the trampoline so callbacks run inline;
        // the After method resets it.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val config = fake<IClientApplicationConfigurationProvider> { name, args ->
            when (name) {
                "invokeWhenRemoteSettingsAvailable" -> { (args[0] as Action1<Any?>).call(null); null }
                "hasStaticImageAd" -> true
                "getStaticImageAdType" -> ImageAdType.FullScreen
                else -> null
            }
        }
        // The download answers through its first argument with a two-byte full-screen image.
        val service = fake<IClientOperationService> { name, args ->
            if (name == "downloadStaticAdImage") (args[0] as Action1<ImageDownloadResponse>).call(ImageDownloadResponse().apply { image = byteArrayOf(1, 2); type = ImageAdType.FullScreen })
            null
        }
        val auth = fake<AuthenticationEventsProvider> { name, _ -> if (name == "getAuthenticationSummaryEventStream") Observable.never<Any>() else null }
        val session = fake<ISessionObject> { name, _ -> if (name == "getMarketingAgreement") MarketingAgreement(agreement) else null }
        var changes = 0
        val provider = StaticAdProvider(auth, service, config, session)
        // The listener is registered before initialize so the notification from the download is
        // counted.
        provider.registerForStaticAdChange { changes++ }
        provider.initialize()
        return provider.isStaticAdAvailable to changes
    }

    @Test
    fun theAdIsOfferedOnlyWithTheMarketingAgreement() {
        assertEquals(true to 1, adShown(MarketingAgreementType.WithAgreement))
        // The change is notified once with either agreement; only the availability differs.
        assertEquals(false to 1, adShown(MarketingAgreementType.WithoutAgreement))
    }
}
