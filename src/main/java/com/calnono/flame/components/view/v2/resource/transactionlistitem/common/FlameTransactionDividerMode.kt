package com.calnono.flame.components.view.v2.resource.transactionlistitem.common

/**
 * Enumeration for the divider position between transactions.
 */
enum class FlameTransactionDividerMode {

    /**
     * The corresponding transaction will not paint any visible divider.
     */
    HIDDEN,

    /**
     * The corresponding transaction will paint a divider at the top.
     */
    TOP,

    /**
     * The corresponding transaction will paint a divider at the bottom.
     */
    BOTTOM
}
