/*
 * Static hooks, tied to TorlaDexTotalizatorView through Marker2, that set the view's lateinit
 * stringLoader and imageManager; both must run before any setter or setup code in the view reads
 * those fields.
 */
package torladex.totalizator

import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class TotalizatorViewInjector : Marker2<TorlaDexTotalizatorView> {
    companion object Injector2 {
        @JvmStatic
        fun injectStringLoader(
            instance: TorlaDexTotalizatorView,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectImageManager(
            instance: TorlaDexTotalizatorView,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }
    }
}
