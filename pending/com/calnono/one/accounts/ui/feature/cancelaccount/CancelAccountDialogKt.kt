/*
 * Builds the cancel-account bottom sheet by creating a CancelAccountSheetFragment through
 * newInstance and then setting its height offset, anchoring flag, close-button description and
 * title resources.
 */
package com.calnono.one.accounts.ui.feature.cancelaccount

import alert.newInstance
import androidx.fragment.app.DialogFragment
import app.resources11.DimenIds
import strings.StringIds

fun createCancelAccountSheet(): DialogFragment =
    newInstance(CancelAccountSheetFragment::class.java).apply {
        heightOffsetRes = DimenIds.dimenSmall
        isAnchorToContent = false
        closeDescriptionRes = StringIds.commons_bottom_sheet_close_description
        titleRes = StringIds.product_cancel_sheet_tittle
    }
