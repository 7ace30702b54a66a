package com.calnono.flame.components.view.v2.bottomsheet.modal

import modalconfig.AccountTransaction2
import modalconfig.AmountAndRecipientAction
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData

fun FlameModal.showModal(
    fragmentManager: FragmentManager,
    data: ModalData,
    accessibility: AmountAndRecipientAction = AmountAndRecipientAction(),
    interaction: AccountTransaction2 = AccountTransaction2(),
    config: BottomSheetConfig = BottomSheetConfig(),
    tag: String = "FlameModal",
): FlameModal {
    // Shows the modal under the given tag first, then applies callbacks, data, navigator and
    // config in this order; returns the same instance.
    show(fragmentManager, tag)
    setCallbacks(accessibility)
    setModalData(data)
    setNavigator(interaction)
    setConfig(config)
    return this
}
