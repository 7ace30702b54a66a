/*
 * Bundles the shortcut and configuration lists into one parsed object.
 */
package com.calnono.one.publicfiles.lordatix.model

import androidx.annotation.Keep

@Keep
data class LordaTixWrapperDTO(
    val shortcuts: List<LordaTixShortcutsDTO>,
    val configurations: List<LordaTixConfigurationDTO>
)
