/*
 * Holds the display options for one no-code alias list row. By default the row gets a bottom
 * divider drawn dashed and a default-constructed FlameBadgeDecoration for its icon.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode

data class NoCodeAliasListItemDecoration(
    val dividerMode: FlameTransactionDividerMode = FlameTransactionDividerMode.BOTTOM,
    val iconDecoration: FlameBadgeDecoration = FlameBadgeDecoration(),
    val dividerBottomStyle: FlameTransactionDividerBottomStyle = FlameTransactionDividerBottomStyle.DASHED
)
