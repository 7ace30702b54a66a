package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import androidx.annotation.StringRes

/**
 * Implementations describe one source of a new recipient (account number, phone number): the
 * string ids of its tab title, field label, title and field placeholder.
 */
sealed interface TransferStepDisplay {

    val tabTitleResId: Int

    @get:StringRes
    val labelResId: Int

    val title: Int

    val placeholderResId: Int
}
