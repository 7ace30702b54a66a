/*
 * Declares member-injection entry points for real-time offer views and fragments that are built by
 * the framework rather than by Dagger. Anvil's @ContributesTo(Singleton::class) merges this
 * interface into the Singleton-scoped component. Code holding that component calls inject(this) on
 * it to fill the target's @Inject members. The call must happen before any injected member is
 * read.
 */
package app.lanvodex.di

import app.offers.iconbanner.IconBannerComposeWrapper
import app.lanvodex.ui2.ActionLinkOfferView
import app.lanvodex.ui2.ExtendedIconBanner
import app.lanvodex.ui2.IconBannerOfferView
import app.lanvodex.ui2.ImageBannerForSwapView
import app.lanvodex.ui2.ImageBannerView
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.carrousel.compose.RtoCarouselComposeWrapper
import com.calnono.one.lanvodex.ui.feature.RealTimeOfferWebViewContainerFragment
import com.calnono.one.lanvodex.ui.feature.bannericonmenu.RealTimeOfferBannerIconMenuContainerFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.BottomSheetInterstitialFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.RtoBottomSheetInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.compose.RealTimeOfferBottomSheetInterstitialComposeFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialComposeFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.container.RealTimeOfferInterstitialCarrouselContainerFragment
import com.calnono.one.lanvodex.ui.feature.webview.ui.RealTimeOfferWebViewFragment
import com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel.LanvoDexJallaRelFragment
import com.calnono.one.lanvodex.ui.views.RealTimeOfferBannerView
import com.calnono.one.lanvodex.ui.views.RealTimeOfferCarouselItemView
import com.squareup.anvil.annotations.ContributesTo
import javax.inject.Singleton

@ContributesTo(Singleton::class)
interface RealTimeOfferInjector {
    fun inject(view: IconBannerComposeWrapper)
    fun inject(realTimeOfferExtendedIconBannerView: ExtendedIconBanner)
    fun inject(realTimeOfferIconBannerActionLinkView: ActionLinkOfferView)
    fun inject(realTimeOfferIconBannerView: IconBannerOfferView)
    /**
     * ImageBannerForSwapView and the next line's ImageBannerView share a parameter name. Overloads
     * differ only by parameter type, so supporting a new class means adding a method whose
     * parameter has that class as its type.
     */
    fun inject(realTimeOfferImageBannerView: ImageBannerForSwapView)
    fun inject(realTimeOfferImageBannerView: ImageBannerView)
    fun inject(view: RealTimeOfferView)
    fun inject(view: RtoCarouselComposeWrapper)

    //Fragments
    fun inject(realTimeOfferWebViewContainerFragment: RealTimeOfferWebViewContainerFragment)
    fun inject(realTimeOfferBannerIconMenuContainerFragment: RealTimeOfferBannerIconMenuContainerFragment)
    /**
     * BottomSheetInterstitialFragment and the container and compose variants below each have a
     * separate method, and injecting one does not populate the others.
     */
    fun inject(bottomSheetInterstitialFragment: BottomSheetInterstitialFragment)
    fun inject(rtoBottomSheetInterstitialContainerFragment: RtoBottomSheetInterstitialContainerFragment)
    fun inject(realTimeOfferBottomSheetInterstitialComposeFragment: RealTimeOfferBottomSheetInterstitialComposeFragment)
    fun inject(realTimeOfferInterstitialComposeFragment: RealTimeOfferInterstitialComposeFragment)
    fun inject(realTimeOfferInterstitialFragment: RealTimeOfferInterstitialFragment)
    fun inject(realTimeOfferInterstitialContainerFragment: RealTimeOfferInterstitialContainerFragment)
    fun inject(realTimeOfferInterstitialCarrouselContainerFragment: RealTimeOfferInterstitialCarrouselContainerFragment)
    fun inject(realTimeOfferWebViewFragment: RealTimeOfferWebViewFragment)
    fun inject(lanvoDexJallaRelFragment: LanvoDexJallaRelFragment)

    //Views
    fun inject(realTimeOfferBannerView: RealTimeOfferBannerView)
    fun inject(view: RealTimeOfferCarouselItemView)
}
