/*
 * Shows a FlameModal through the given FragmentManager under a tag, then sets its callbacks, data,
 * navigator and config, and returns the same instance for chaining.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal

import listeners.ModalNavigator
import listeners.ModalCallbacks
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData

internal fun FlameModal.showModal(
    fragmentManager: FragmentManager,
    data: ModalData,
    accessibility: ModalCallbacks = ModalCallbacks(),
    interaction: ModalNavigator = ModalNavigator(),
    config: BottomSheetConfig = BottomSheetConfig(),
    tag: String = "FlameModal",
): FlameModal {
    // show runs before the setters, so these values are applied after the modal is handed to the
    // fragment manager.
    show(fragmentManager, tag)
    setCallbacks(accessibility)
    setModalData(data)
    setNavigator(interaction)
    this.config = config
    return this
}
