/*
 * Assigns the image manager and string loader onto a NorteToView through two independent static
 * setters; each must run before the view reads that property, while the adapter is created by the
 * view itself when it binds.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile

import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2 as InjectorMarker
import app.resources5.LocalizedStrings

// Static setters for the injected members of [NorteToView].
class NorteToViewMembersInjector : InjectorMarker<NorteToView> {

    companion object {
        @JvmStatic
        fun injectImageManager(instance: NorteToView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectStringLoader(instance: NorteToView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
