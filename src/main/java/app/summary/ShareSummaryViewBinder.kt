/*
 * Injection helper for OneShareSummaryView. A static setter assigns the ImageManager to a given
 * view instance, and the class itself adds no instance behaviour.
 */
package app.summary

import com.calnono.one.components.view.summary.OneShareSummaryView
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2 as MemberInjector

class ShareSummaryViewBinder : MemberInjector<OneShareSummaryView> {

        companion object {
            @JvmStatic
            fun setImageManager(instance: OneShareSummaryView, imageManager: ImageManager) {
                instance.imageManager = imageManager
            }
        }


}
