package com.zennotor.vcc.android.view.kyc

import kyc.KycAgreementItem
import app.ui.option.CheckableItem

/**
 * Required agreements are marked obligatory; the title becomes the data label.
 */
fun KycAgreementItem.toCheckboxItem(onCheckedListener: (Boolean) -> Unit) =
    CheckableItem(
        id = index,
        label = label,
        dataLabel = title,
        onCheckedListener = onCheckedListener,
        checked = checked,
        obligatory = required
    )
