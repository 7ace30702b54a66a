/*
 * Supplies dependencies by writing fields on an existing OneInputIbanView instead of passing them
 * to a constructor. Each static helper sets exactly one field, so the two can run in any order,
 * but the view must already exist.
 */
package app.velrinia

import com.calnono.one.components.view.input.iban.OneInputIbanView
import com.calnono.one.presentation.manager.image.ImageManager
import annotations.MethodMarker
import injection.InstanceInjector as Injector
import app.resources5.LocalizedStrings

/**
 * Injects the image manager and the string loader into [OneInputIbanView].
 * */
class OneInputIbanViewMembersInjector : Injector<OneInputIbanView> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectImageManager(instance: OneInputIbanView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: OneInputIbanView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
