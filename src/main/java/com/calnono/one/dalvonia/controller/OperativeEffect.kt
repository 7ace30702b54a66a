/*
 * Sealed set of loading effects: none, a simple or titled loading built from a
 * MessageDialogConfig, hiding with an optional delay, or a caller-supplied DialogFragment.
 */
package com.calnono.one.dalvonia.controller

import androidx.fragment.app.DialogFragment
import app.dialog.MessageDialogConfig

sealed class OperativeEffect {
    object NoLoading : OperativeEffect()
    data class ShowSimpleLoading(val loadingDataModel: MessageDialogConfig) : OperativeEffect()
    data class ShowOneLoading(val loadingDataModel: MessageDialogConfig) : OperativeEffect()
    data class HideLoading(val delay: Int?) : OperativeEffect()

    data class ShowCustomLoading(val dialogFragment: DialogFragment, val delay: Int?) : OperativeEffect()
}
