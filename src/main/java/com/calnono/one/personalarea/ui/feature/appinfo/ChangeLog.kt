/*
 * Holds one change-log entry: version title, description and tag row.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import app.settings.model.ChangeLogVersionRow

data class ChangeLog(
    val versionTitle: String,
    val description: String,
    val tags: ChangeLogVersionRow
)
