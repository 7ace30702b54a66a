/*
 * Pairs each status with a numeric value, a TagType for styling and a string resource id. The
 * values 0, 1 and 2 belong to DEFAULT, CANCELLED and BLOCKED.
 */
package com.calnono.one.torladex.ui.feature.configuration.items

import strings.ResourceIds
import com.calnono.flame.components.view.text.TagType

enum class StatusTag(
    val value: Int,
    val type: TagType,
    val text: Int,
) {
    DEFAULT(0, TagType.DEFAULT, ResourceIds.statusTagDefault),
    CANCELLED(1, TagType.DISABLE, ResourceIds.statusTagCancelled),
    BLOCKED(2, TagType.PRIMARY, ResourceIds.statusTagBlocked),
    ;

    companion object {
        private val map = StatusTag.entries.associateBy(StatusTag::value)
    }
}
