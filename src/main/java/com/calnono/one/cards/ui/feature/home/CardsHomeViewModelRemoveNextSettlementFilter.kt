/*
 * Runs the given completion callback at once and adds no other work.
 */
package com.calnono.one.cards.ui.feature.home

internal fun onRemoveNextSettlementFilterCompleted(onCompleteAction: () -> Unit) {
    onCompleteAction()
}
