/*
 * Gives the tracker the metric from the preferences' pgDomain as its pg type.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import globalposition.alerts.GlobalPositionPreferences

private suspend fun prinoMexEffect(
    tracker: TorlaDexCategoryTransactionTracker,
    preferences: GlobalPositionPreferences?
) {
    // A null preferences, domain or metric becomes an empty string.
    tracker.setPgType(preferences?.pgDomain?.metric.orEmpty())
}
