/*
 * Gives implementers a default showToast once they supply localized strings and a shared store. It
 * builds a toast placed at the bottom, with the alert icon and the deletion-completed message, and
 * wires the given callback to run when the toast is shown. The finished toast data is then put
 * into the store for whatever reads it.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import accessibility.toAnnotatedString
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store as SharedDataInterface
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import resources4.ResourceIds

interface DeleteStandingOrderToastHost {

    val stringLoader: LocalizedStrings

    val store: SharedDataInterface

    /**
     * Builds a toast and puts it into the shared data store, keyed by the toast data class name
     *
     * @param callback Callback handed to the toast
     */
    fun showToast(callback: () -> Unit) {
        val text = stringLoader.getString(ResourceIds2.eliminacionCompletadaMessage)
        val sharedDataInterface = store
        val toastData = ToastDataBuilder().apply {
            setViewPosition(FlameToastViewPosition.Bottom)
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(ResourceIds.alertIcon))
                }.build(),
            )
            setLabel(text.toAnnotatedString())
            // The callback runs when the toast is shown, not when showToast is called.
            setOnShowToast { callback.invokeCallback() }
        }.build()
        // The key is the canonical class name, falling back to the binary name if no canonical
        // name exists.
        sharedDataInterface.put(
            ToastData::class.java.canonicalName ?: ToastData::class.java.name,
            toastData,
        )
    }

    private fun (() -> Unit).invokeCallback() {
        this.invoke()
    }
}
