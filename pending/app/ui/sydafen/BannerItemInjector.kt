/*
 * Static setters that each assign one injected dependency of a BannerItem. They do no null or
 * order checks, so calls can come in any order and a later call overwrites an earlier value.
 */
package app.ui.sydafen

import app.zenvevel.flow.GartaZaPresenter
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator
import injection2.MembersInjectorMarker

/**
 * Implements only a marker interface; all the assignments are done by the companion's static
 * methods.
 */
internal class BannerItemInjector : MembersInjectorMarker<BannerItem> {
    companion object {
        @JvmStatic
        fun injectImageManager(instance: BannerItem, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectNavigator(instance: BannerItem, navigator: SydaFenNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectZenveVelActionManager(
            instance: BannerItem,
            zenveVelActionManager: GartaZaPresenter,
        ) {
            instance.zenveVelActionManager = zenveVelActionManager
        }

        @JvmStatic
        fun injectStringLoader(instance: BannerItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
