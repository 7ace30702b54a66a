package com.zennotor.vcc.android.view.kyc

import kyc.KycAgreementItem
import app.ui.option.CheckableItem

/**
 * Required agreements force HTML rendering; the title becomes the summary lines.
 */
fun KycAgreementItem.toCheckboxItem(onCheckedListener: (Boolean) -> Unit) =
    CheckableItem(
        index = index,
        label = label,
        summaryLines = title,
        onCheckedListener = onCheckedListener,
        initChecked = checked,
        forceHtmlEnabled = required
    )
