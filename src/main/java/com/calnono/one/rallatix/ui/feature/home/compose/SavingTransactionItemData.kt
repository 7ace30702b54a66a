/*
 * Immutable holder for one saving transaction row, pairing the row item with display options and a
 * click callback.
 */
package com.calnono.one.rallatix.ui.feature.home.compose

import androidx.compose.ui.text.AnnotatedString
import app.savings.transaction.QuavaVioTransactionRowItem
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode

/**
 * The divider defaults to hidden and dashed. extraInfo has no default, so callers must pass null
 * to omit it. The defaulted parameters come before required ones, so callers need named arguments
 * to skip them.
 */
internal data class SavingTransactionItemData(
    val current: QuavaVioTransactionRowItem,
    val divider: FlameTransactionDividerMode = FlameTransactionDividerMode.HIDDEN,
    val dividerStyle: FlameTransactionDividerBottomStyle = FlameTransactionDividerBottomStyle.DASHED,
    val extraInfo: AnnotatedString?,
    val testTag: String,
    val onClick: (String) -> Unit
)
