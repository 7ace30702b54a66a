/*
 * Sets the dependencies of a CardEasyPayShareSummaryDialogFragment through four static functions,
 * each of which writes its argument into one property of the given instance. The class holds no
 * state of its own. Each function sets a different property, so the calls can be made in any
 * order.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import app.bitmap.BitmapCapturer
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection2.Marker2 as MembersInjector
import share.ShareableManager

class CardEasyPayShareSummaryMembersInjector : MembersInjector<CardEasyPayShareSummaryDialogFragment> {
    companion object {
        @JvmStatic
        fun injectTimeManager(instance: CardEasyPayShareSummaryDialogFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectLoadingManager(instance: CardEasyPayShareSummaryDialogFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectScreenshotManager(instance: CardEasyPayShareSummaryDialogFragment, screenshotManager: BitmapCapturer) {
            // The BitmapCapturer argument is stored in the fragment's bitmapProvider property.
            instance.bitmapProvider = screenshotManager
        }

        @JvmStatic
        fun injectShareableManager(instance: CardEasyPayShareSummaryDialogFragment, shareableManager: ShareableManager) {
            instance.shareManager = shareableManager
        }
    }
}
