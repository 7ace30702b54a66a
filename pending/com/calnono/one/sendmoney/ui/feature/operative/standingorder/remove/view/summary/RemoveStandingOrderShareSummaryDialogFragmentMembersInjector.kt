/*
 * Sets the dependencies of a RemoveStandingOrderShareSummaryDialogFragment by writing each one
 * straight into a field of the fragment. Each companion method takes a non-null value and forwards
 * it to the one shared RemoveStandingOrderShareSummaryInjections instance. That instance's method
 * of the same name does the assignment. The methods are independent of one another, so they can
 * run in any order, and calling one twice leaves the later value in the field.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary

import annotations.MethodMarker
import app.bitmap.BitmapCapturer
import app.resources5.LocalizedStrings
import share.ShareableManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class RemoveStandingOrderShareSummaryDialogFragmentMembersInjector : Marker2<RemoveStandingOrderShareSummaryDialogFragment> {
    companion object {
        /**
         * Created once with the companion and reused by every inject call below; it holds no state
         * of its own.
         */
        val injections = RemoveStandingOrderShareSummaryInjections()

        @MethodMarker
        fun injectImageManager(instance: RemoveStandingOrderShareSummaryDialogFragment, imageManager: ImageManager) =
            injections.injectImageManager(instance, imageManager)

        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) = injections.injectLoadingFragmentManager(instance, loadingFragmentManager)

        /**
         * The BitmapCapturer ends up in the fragment's screenshotManager field, not in a field
         * named after its type.
         */
        @MethodMarker
        fun injectScreenshotManager(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            bitmapCapturer: BitmapCapturer,
        ) = injections.injectScreenshotManager(instance, bitmapCapturer)

        @MethodMarker
        fun injectShareableManager(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            shareableManager: ShareableManager,
        ) = injections.injectShareableManager(instance, shareableManager)

        @MethodMarker
        fun injectStringLoader(instance: RemoveStandingOrderShareSummaryDialogFragment, stringLoader: LocalizedStrings) =
            injections.injectStringLoader(instance, stringLoader)

        @MethodMarker
        fun injectTimeManager(instance: RemoveStandingOrderShareSummaryDialogFragment, timeManager: TimeManager) =
            injections.injectTimeManager(instance, timeManager)
    }

    /**
     * These methods accept null for every dependency except the LocalizedStrings one, so a null
     * passed here is stored as is and overwrites any earlier value.
     */
    class RemoveStandingOrderShareSummaryInjections {
        @MethodMarker
        fun injectImageManager(instance: RemoveStandingOrderShareSummaryDialogFragment, imageManager: ImageManager?) {
            instance.imageManager = imageManager
        }

        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            loadingFragmentManager: LoadingFragmentManager?,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        fun injectScreenshotManager(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            screenshotManager: BitmapCapturer?,
        ) {
            instance.screenshotManager = screenshotManager
        }

        @MethodMarker
        fun injectShareableManager(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            shareableManager: ShareableManager?,
        ) {
            // The target field is shareManager, while the method and parameter say
            // shareableManager.
            instance.shareManager = shareableManager
        }

        @MethodMarker
        fun injectStringLoader(
            instance: RemoveStandingOrderShareSummaryDialogFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The field written here is stringResources; like the companion version, this method
            // takes a non-null value.
            instance.stringResources = stringLoader
        }

        @MethodMarker
        fun injectTimeManager(instance: RemoveStandingOrderShareSummaryDialogFragment, timeManager: TimeManager?) {
            instance.timeManager = timeManager
        }
    }
}
