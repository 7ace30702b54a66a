package app.home.items

import annotations.MethodMarker
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import injection2.Marker2

/**
 * Fills GartaZaBannerItem's useCaseHandler when the item calls component.inject in init.
 */
class GartaZaBannerItemInjector : Marker2<GartaZaBannerItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectUseCaseHandler(instance: GartaZaBannerItem, useCaseHandler: UseCaseHandler) {
            instance.useCaseHandler = useCaseHandler
        }

    }
}
