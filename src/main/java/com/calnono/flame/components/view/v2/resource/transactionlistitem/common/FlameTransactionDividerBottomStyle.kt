package com.calnono.flame.components.view.v2.resource.transactionlistitem.common

/**
 * Enumeration for the style of the bottom divider between transactions.
 */
enum class FlameTransactionDividerBottomStyle {

    /**
     * The corresponding transaction will display solid dividers on the bottom.
     */
    SOLID,

    /**
     * The corresponding transaction will display dashed dividers on the bottom.
     */
    DASHED
}
