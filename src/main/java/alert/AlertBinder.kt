/*
 * Implements the imported Injector contract for the alert bottom sheet fragment by setting a given
 * store on the fragment instance.
 */
package alert

import annotations.MethodMarker

import app.store.Store

import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment

import injection2.Marker2 as Injector

// Hands the shared store to the alert bottom sheet.
class AlertBinder : Injector<OneAlertBottomSheetFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun bind(instance: OneAlertBottomSheetFragment, sharedDataInterface: Store) {
            instance.setStore(sharedDataInterface)
        }
    }
}
