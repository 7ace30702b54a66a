/*
 * Tab filters for transfer history: all, emitted or received transfers.
 */
package com.calnono.one.sendmoney.ui.feature.history.adapter.model

enum class TransferTabOrderType {
    ALL, EMITTED, RECEIVED
}
