/*
 * Shows the currency sheet under a tag that defaults to the class's simple name, then assigns the
 * optional model and config and returns the same sheet for chaining.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun SendMoneyCurrencyBottomSheet.showSheet(
    fragmentManager: FragmentManager,
    data: SendMoneyCurrencyBottomSheetModel? = null,
    config: BottomSheetConfig? = null,
    tag: String = SendMoneyCurrencyBottomSheet::class.java.simpleName
) = run {
    show(fragmentManager, tag)
    // A null argument leaves the sheet's current model or config untouched.
    data?.let { model = it }
    config?.let { kfConfig = it }
    this
}
