/*
 * Holds static setters that each assign one dependency (an ImageManager, a string loader or a text
 * formatter) to the matching injected field of an ExtendedIconBanner, in the shape Dagger's
 * MembersInjector uses.
 */
package app.lanvodex.ui2

import dagger.MembersInjector
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.TextFormatter

class BannerMembersInjector : MembersInjector<ExtendedIconBanner> {

    /**
     * Each setter overwrites its field unconditionally and does no null or repeat-call check.
     */
    companion object {
        @JvmStatic
        fun injectImageManager(instance: ExtendedIconBanner, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectStringLoader(instance: ExtendedIconBanner, stringLoader: StringLoader) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTextDecorator(instance: ExtendedIconBanner, textDecorator: TextFormatter) {
            instance.textDecorator = textDecorator
        }
    }
}
