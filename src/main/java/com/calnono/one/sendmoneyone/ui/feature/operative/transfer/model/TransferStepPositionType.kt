/*
 * Fixed position numbers, from 2 to 4, of three steps in the transfer flow.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

enum class TransferStepPositionType(val position: Int) {
    RECIPIENT(2),
    INPUT(3),
    SPECIAL_PRICES(4)
}
