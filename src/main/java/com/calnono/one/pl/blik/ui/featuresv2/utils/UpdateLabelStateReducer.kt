/*
 * Maps one label state to a refined state; the view model applies it after edits while live
 * validation is on.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

internal fun interface UpdateLabelStateReducer {
    fun reduce(
        state: UpdateLabelBaseViewState
    ): UpdateLabelBaseViewState
}
