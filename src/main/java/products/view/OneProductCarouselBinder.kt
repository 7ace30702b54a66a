/*
 * Static binding hook that hands a LocalizedStrings instance to a carousel view. @JvmStatic makes
 * it callable as a static method of the binder class.
 */
package products.view

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.producthome.OneProductCarouselView
import filteritems.CarouselItem
import injection2.Marker2 as Injector

class OneProductCarouselBinder<T : CarouselItem> : Injector<OneProductCarouselView<T>> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun <T : CarouselItem> bindStringLoader(view: OneProductCarouselView<T>, stringLoader: LocalizedStrings) {
            view.stringLoader = stringLoader
        }
    }
}
