/*
 * Marker type for per-item display state; each Factory builds one from the screen's content state.
 */
package melmeren.detail.item

import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState

interface ItemViewState {
    interface Factory {
        fun create(viewState: MelmeRenDetailsState.Content): ItemViewState
    }
}
