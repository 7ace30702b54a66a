package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import androidx.annotation.StringRes

/**
 * Implementations describe one step: its texts and currentStep out of totalSteps.
 */
sealed interface TransferStepDisplay {

    val title: Int

    @get:StringRes
    val subtitle: Int

    val totalSteps: Int

    val currentStep: Int
}
