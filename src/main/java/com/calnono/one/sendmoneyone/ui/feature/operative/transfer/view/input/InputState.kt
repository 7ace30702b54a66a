/*
 * Sealed pair of data-less screen states, Loading or Idle.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

sealed interface InputState {
    data object Loading : InputState

    data object Idle : InputState
}
