/*
 * Supplies static setters, one for each lateinit field of BaseGartaZaItem, each assigning its
 * argument to that field and nothing more. The four calls are independent and can run in any
 * order. A field whose setter never ran throws when read, so useCaseProvider in particular must be
 * injected before executeRequest leads the handler to create the use case. No setter checks the
 * argument or whether the field is already set, so calling one twice replaces the earlier value.
 */
package app.adapter

import annotations.MethodMarker
import analytics2.AnalyticsTracker
import app.zenvevel.flow.GartaZaPresenter
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.use_cases.UseCaseFactory
import injection2.Marker2
import ui.adapter2.BaseItemViewHolder

/**
 * Setters for BaseGartaZaItem's lateinit fields. Each field stays unset, and throws on read,
 * until its setter runs.
 */
class GartaZaItemInjector<ViewHolder : BaseItemViewHolder?> : Marker2<BaseGartaZaItem<ViewHolder>> {
    companion object {
        /**
         * JvmStatic exposes each setter as a static method on GartaZaItemInjector to Java callers,
         * with no companion instance needed.
         */
        @JvmStatic
        @MethodMarker
        fun <ViewHolder : BaseItemViewHolder?> injectImageManager(instance: BaseGartaZaItem<ViewHolder>, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun <ViewHolder : BaseItemViewHolder?> injectZenveVelActionManager(instance: BaseGartaZaItem<ViewHolder>, zenveVelActionManager: GartaZaPresenter) {
            instance.zenveVelActionManager = zenveVelActionManager
        }

        @JvmStatic
        @MethodMarker
        fun <ViewHolder : BaseItemViewHolder?> injectTrackerManager(instance: BaseGartaZaItem<ViewHolder>, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun <ViewHolder : BaseItemViewHolder?> injectUseCaseProvider(instance: BaseGartaZaItem<ViewHolder>, useCaseProvider: UseCaseFactory) {
            instance.useCaseProvider = useCaseProvider
        }
    }
}
