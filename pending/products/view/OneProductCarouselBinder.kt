package products.view

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.producthome.OneProductCarouselView
import filteritems.CarouselItem
import com.zennotor.util.di.Injector

class OneProductCarouselBinder<T : CarouselItem> : Injector<OneProductCarouselView<T>> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun <T : CarouselItem> bindStringLoader(view: OneProductCarouselView<T>, stringLoader: LocalizedStrings) {
            view.stringLoader = stringLoader
        }
    }
}
