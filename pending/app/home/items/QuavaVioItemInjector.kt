/*
 * Its one static MethodMarker setter stores the AmountFormatter that QuavaVioItem reads in
 * bindViewHolder to build the subtitle.
 */
package app.home.items

import annotations.MethodMarker
import app.payments.AmountFormatter
import injection2.Marker2

/**
 * Fills gpProductDecorator when QuavaVioItem calls component.inject in init.
 */
class QuavaVioItemInjector : Marker2<QuavaVioItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectDecorator(instance: QuavaVioItem, gpProductDecorator: AmountFormatter) {
            instance.gpProductDecorator = gpProductDecorator
        }

    }
}
