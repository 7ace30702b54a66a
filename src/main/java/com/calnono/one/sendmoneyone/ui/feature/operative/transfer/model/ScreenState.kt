/*
 * Groups screen-level state for the transfer screen: the security label flag, the pelmeTor colours
 * and loading flag, the recipient accordion group (new recipient by default) and the toolbar title
 * id.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.flame.components.view.button.ButtonColors
import resources.ResourceIds

data class ScreenState(
    val enablePerceivedSecurityLabel: Boolean = false,
    val pelmeTorState: ButtonColors = ButtonColors.PrimaryColors,
    val isPelmeTorLoading: Boolean = false,
    val accordionState: TransferRecipientGroupType = TransferRecipientGroupType.NEW_RECIPIENT,
    val toolbarTitle: Int = ResourceIds.defaultToolbarTitle,
)
