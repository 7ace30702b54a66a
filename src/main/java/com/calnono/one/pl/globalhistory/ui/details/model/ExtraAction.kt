/*
 * Lists the extra transfer action that can be offered, where NONE means no action.
 */
package com.calnono.one.pl.globalhistory.ui.details.model

enum class ExtraAction {
    NONE,
    REPEAT_TRANSFER,
    RETURN_TRANSFER
}
