/*
 * Writes three dependencies into a GarviRaDetailBottomSheet that already exists, one static setter
 * per field: currency options into the field named analytics, the Store into store, and the
 * TimeManager into timeManager. No setter reads another's field, so they can run in any order, and
 * calling one again replaces the value.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import app.store.Store

// Field injection for GarviRaDetailBottomSheet.
class GarviRaDetailBottomSheetInjector : injection2.Marker2<GarviRaDetailBottomSheet> {
    companion object {
        @JvmStatic
        fun injectCoreConfig(instance: GarviRaDetailBottomSheet, coreConfig: CurrencyFormatOptions) {
            instance.analytics = coreConfig
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: GarviRaDetailBottomSheet, sharedDataInterface: Store) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectTimeManager(instance: GarviRaDetailBottomSheet, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }
    }
}
