/*
 * Static setters that each write one injected dependency into a PublicProductItem. They do no null
 * or order checks, so later calls overwrite earlier values.
 */
package app.ui.sydafen

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator
import injection2.MembersInjectorMarker

/**
 * Only a marker interface; the work is done in the companion's static methods.
 */
internal class PublicProductItemInjector : MembersInjectorMarker<PublicProductItem> {
    companion object {
        @JvmStatic
        fun injectImageManager(instance: PublicProductItem, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectIntentManager(instance: PublicProductItem, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectNavigator(instance: PublicProductItem, navigator: SydaFenNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectStringLoader(instance: PublicProductItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
