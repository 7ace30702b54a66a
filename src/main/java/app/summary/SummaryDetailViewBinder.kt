package app.summary

import com.calnono.one.components.view.summary.OneSummaryDetailView
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2 as MemberInjector

/**
 * Injection helper for OneSummaryDetailView, holding one static setter that assigns the
 * ImageManager to a given view instance.
 */
class SummaryDetailViewBinder : MemberInjector<OneSummaryDetailView> {

    companion object {
        @JvmStatic
        fun setImageManager(instance: OneSummaryDetailView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }

}
