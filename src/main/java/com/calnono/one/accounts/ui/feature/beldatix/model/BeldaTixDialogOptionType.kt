/*
 * Names the fixed set of option types that the BeldaTix dialog model can take.
 */
package com.calnono.one.accounts.ui.feature.beldatix.model

enum class BeldaTixDialogOptionType {
    DOMICILE,
    PENSION,
    UNEMPLOYMENT
}
