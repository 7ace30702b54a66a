/*
 * Fills TransferStepDisplay with the IBAN resource IDs.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2

/**
 * All four values have defaults, so IbanSourceModel() needs no arguments; equality compares these
 * IDs.
 */
data class IbanSourceModel(
    override val tabTitleResId: Int = ResourceIds2.ibanTabTitle,
    override val labelResId: Int = ResourceIds2.ibanLabel,
    override val title: Int = ResourceIds2.ibanTitle,
    override val placeholderResId: Int = ResourceIds2.ibanPlaceholder
) : TransferStepDisplay
