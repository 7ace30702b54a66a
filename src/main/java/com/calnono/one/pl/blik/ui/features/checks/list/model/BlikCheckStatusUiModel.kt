/*
 * Gives each BLIK check status the string resource id of its label text.
 */
package com.calnono.one.pl.blik.ui.features.checks.list.model

import app.resources10.StringIds
import resources.ResourceIds

enum class BlikCheckStatusUiModel(val textResId: Int) {
    ACTIVE(ResourceIds.blik_checks_status_active_title),
    REALIZED(ResourceIds.blik_checks_status_realized_title),
    OVERDUE(ResourceIds.blik_checks_status_overdue_title),
    CANCELLED(ResourceIds.blik_checks_status_cancelled_title),
    REJECTED(ResourceIds.blik_checks_status_rejected_title),
    /**
     * UNKNOWN is the only entry whose id comes from StringIds instead of ResourceIds.
     */
    UNKNOWN(StringIds.showAll)
}
