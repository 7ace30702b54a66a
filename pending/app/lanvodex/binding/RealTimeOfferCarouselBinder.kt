/*
 * Assigns collaborators onto a RealTimeOfferInterstitialCarrouselContainerFragment through three
 * static setters, each writing one fragment property. @JvmStatic lets Java or generated callers
 * invoke them on the class itself. The setters share no state, so they can run in any order.
 */
package app.lanvodex.binding

import annotations.MethodMarker
import app.config.SettingsStore
import app.store.Store
import com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.container.RealTimeOfferInterstitialCarrouselContainerFragment
import injection.TargetInjector
import lanvodex.action.RealTimeOfferActionHandler

public class RealTimeOfferCarouselBinder : TargetInjector<RealTimeOfferInterstitialCarrouselContainerFragment> {

  public companion object {

    @JvmStatic
    @MethodMarker
    public fun bindStaticConfig(instance: RealTimeOfferInterstitialCarrouselContainerFragment,
        staticAppConfig: SettingsStore) {
      instance.injectedDependency = staticAppConfig
    }

    @JvmStatic
    @MethodMarker
    public fun bindSharedData(instance: RealTimeOfferInterstitialCarrouselContainerFragment,
        sharedDataInterface: Store) {
      instance.stateStore = sharedDataInterface
    }

    @JvmStatic
    @MethodMarker
    public fun bindActionHandler(instance: RealTimeOfferInterstitialCarrouselContainerFragment,
        rtoActionHandler: RealTimeOfferActionHandler?) {
      // The handler parameter is nullable, so this call may leave navigator set to null.
      instance.navigator = rtoActionHandler
    }
  }
}
