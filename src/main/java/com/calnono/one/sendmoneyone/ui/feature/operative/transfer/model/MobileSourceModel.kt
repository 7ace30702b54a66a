/*
 * Fills TransferStepDisplay with the mobile resource IDs.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2

/**
 * Every value has a default, so MobileSourceModel() needs no arguments; it differs from
 * IbanSourceModel only in its IDs.
 */
data class MobileSourceModel(
    override val tabTitleResId: Int = ResourceIds2.mobileTabTitle,
    override val labelResId: Int = ResourceIds2.mobileLabel,
    override val title: Int = ResourceIds2.mobileTitle,
    override val placeholderResId: Int = ResourceIds2.mobilePlaceholder
) : TransferStepDisplay
