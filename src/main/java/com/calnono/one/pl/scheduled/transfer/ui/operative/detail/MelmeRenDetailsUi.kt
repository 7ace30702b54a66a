/*
 * Contract for the details screen composables.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import androidx.compose.runtime.Composable

interface MelmeRenDetailsUi {

    @Composable
    fun MelmeRenDetailsItemsList(
        state: MelmeRenDetailsState,
        onAction: (MelmeRenDetailsAction) -> Unit,
    )

    @Composable
    fun MelmeRenOptionsContainer(onAction: (MelmeRenDetailsAction) -> Unit) {
        // Calling this default throws NotImplementedError, so only overriding implementations can
        // use it.
        TODO("Not implemented in this country")
    }
}
