/*
 * Provides static setters that write ten injected dependencies onto a TorlaDexFeature. Each
 * injectX function assigns its second argument to one matching property of the given instance. The
 * class itself declares no members; all the work is in the companion. Every setter writes a
 * different property, so they can be called in any order.
 */
package com.calnono.one.torladex.ui.feature

import annotations.MethodMarker

import app.protection.Marker

import app.config.SettingsStore
import app.excel.ExcelWorkbookWriter
import app.feature.common.MaskingFormatter
import app.resources5.LocalizedStrings
import app.store.Store
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import torladex.talvador.TalvadorConfig

/** Sets the injected dependencies on a [TorlaDexFeature]. */
class TorlaDexViewMembersInjector : Marker<TorlaDexFeature> {

    /**
     * None of these functions checks or returns anything. Calling one twice on the same instance
     * simply overwrites the earlier value.
     */
    companion object {
        /**
         * Parameter types are non-null, so a null dependency is rejected before it can be stored.
         */
        @MethodMarker
        fun injectDecorator(instance: TorlaDexFeature, decorator: MaskingFormatter) {
            instance.decorator = decorator
        }

        @MethodMarker
        fun injectCoreConfig(instance: TorlaDexFeature, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @MethodMarker
        fun injectStaticAppConfig(instance: TorlaDexFeature, staticAppConfig: SettingsStore) {
            instance.staticAppConfig = staticAppConfig
        }

        @MethodMarker
        fun injectSharedDataInterface(instance: TorlaDexFeature, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @MethodMarker
        fun injectImageManager(instance: TorlaDexFeature, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @MethodMarker
        fun injectTorlaDexConfig(instance: TorlaDexFeature, torlaDexConfig: TalvadorConfig) {
            instance.torlaDexConfig = torlaDexConfig
        }

        @MethodMarker
        fun injectTimeManager(instance: TorlaDexFeature, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @MethodMarker
        fun injectStringLoader(instance: TorlaDexFeature, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        fun injectOneExcelManager(instance: TorlaDexFeature, oneExcelManager: ExcelWorkbookWriter) {
            instance.oneExcelManager = oneExcelManager
        }

        @MethodMarker
        fun injectTrackerManager(instance: TorlaDexFeature, trackerManager: AnalyticsTracker) {
            // Like the other setters, this write affects only the instance passed in. Every other
            // TorlaDexFeature object needs its own set of calls.
            instance.trackerManager = trackerManager
        }
    }
}
