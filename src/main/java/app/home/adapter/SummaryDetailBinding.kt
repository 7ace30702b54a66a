/*
 * Assigns an ImageManager and a LocalizedStrings to a given SummaryDetailView. Each static setter
 * writes one property of that instance, and @JvmStatic lets Java code call them as static methods
 * on the class.
 */
package app.home.adapter

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.view.summary.SummaryDetailView
import injection2.Marker2

class SummaryDetailBinding : Marker2<SummaryDetailView> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun bindImageManager(instance: SummaryDetailView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun bindStringLoader(instance: SummaryDetailView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
