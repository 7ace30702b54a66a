/*
 * Shows the sheet under the given tag, then applies the optional content and config, skipping each
 * one that is null, and returns the same sheet so calls can chain.
 */
package com.calnono.flame.components.view.bottomsheet.textfiled

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun TextFieldBottomSheet.showTextFieldSheet(
    fragmentManager: FragmentManager,
    data: TextFieldModel? = null,
    config: BottomSheetConfig? = null,
    tag: String = "textFieldBottomSheet"
): TextFieldBottomSheet {
    this.show(fragmentManager, tag)
    data?.let { this.setSheetState(it) }
    config?.let { this.config = it }
    return this
}
