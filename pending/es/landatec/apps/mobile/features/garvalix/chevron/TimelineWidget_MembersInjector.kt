/*
 * Assigns the three lateinit fields declared on TimelineWidget itself: the events fragment
 * factory, the ImageManager and the tracker, with one static method each. attachTimelineFragment,
 * showBanner and the card click handler read these fields, so all three must be set before those
 * run.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import app.images.EventsFragmentFactory
import com.calnono.one.presentation.manager.image.ImageManager
import globalposition.tracking.GlobalPositionTracker
import injection2.Marker2 as MembersInjector

class TimelineWidget_MembersInjector : MembersInjector<TimelineWidget> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectTimeLineConfig(
            instance: TimelineWidget,
            timeLineConfig: EventsFragmentFactory
        ) {
            instance.timeLineConfig = timeLineConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: TimelineWidget, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGpTracker(instance: TimelineWidget, gpTracker: GlobalPositionTracker) {
            instance.gpTracker = gpTracker
        }
    }
}
