/*
 * Models the rows of the app-info list as a sealed hierarchy of section title, version, change
 * log, update and spacer rows. It also includes an open HeaderItem interface that other types can
 * implement.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import app.settings.model.SubtitleRow
import app.settings.model.TitledRow
import app.settings.model.UpdateRow

sealed interface AppInfoItem {

    data class SectionTitleItem(
        val title: Int,
        val tag: TitledRow
    ) : AppInfoItem

    data class VersionItem(
        val title: Int,
        val version: String,
        val tags: SubtitleRow
    ) : AppInfoItem

    data class ChangeLogItem(
        val changeLog: List<ChangeLog>,
        val headerItems: List<AppInfoItem>?
    ) : AppInfoItem

    data class UpdateItem(
        val icon: Int,
        val title: String,
        val showUpdate: Boolean,
        val tags: UpdateRow,
        val onClickButton: () -> Unit
    ) : AppInfoItem

    interface HeaderItem : AppInfoItem

    object SpacerItem : AppInfoItem
}
