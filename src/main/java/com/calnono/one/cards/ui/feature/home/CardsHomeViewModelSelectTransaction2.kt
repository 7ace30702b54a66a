/*
 * A suspending no-op: it has no body, so calls return immediately.
 */
package com.calnono.one.cards.ui.feature.home

internal suspend fun selectTransaction2() {
    // Intentionally empty.
}
