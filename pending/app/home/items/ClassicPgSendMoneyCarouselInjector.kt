/*
 * Static helpers that assign an `ImageManager` and a `LocalizedStrings` to a
 * `ClassicPgSendMoneyCarouselViewModel`. Each helper only writes its argument onto the instance's
 * field, so calling it again replaces the earlier value.
 */
package app.home.items

import com.calnono.one.presentation.manager.image.ImageManager
import app.resources5.LocalizedStrings
import injection2.Marker2
import es.landatec.apps.mobile.features.garvalix.pg_classic.model_views.items.ClassicPgSendMoneyCarouselViewModel

class ClassicPgSendMoneyCarouselInjector : Marker2<ClassicPgSendMoneyCarouselViewModel> {
    companion object {
        @JvmStatic
        fun injectImageManager(instance: ClassicPgSendMoneyCarouselViewModel, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectStringLoader(instance: ClassicPgSendMoneyCarouselViewModel, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
