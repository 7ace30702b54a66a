/*
 * Idle means no result yet; OperativeEnded records whether the operative completed.
 */
package com.calnono.one.onboarding.ui.feature.operative

sealed class OperativeState {
    object Idle : OperativeState()

    data class OperativeEnded(val completed: Boolean) : OperativeState()
}
