/*
 * True only if the global RTO flag is set and the group's non-null id is not in the
 * disabled-screen list.
 */
package offers2

import app.config.SettingsStore
import com.calnono.one.common.GPGroup

fun SettingsStore.isRtoEnabled(group: GPGroup): Boolean =
    getBoolean("enabledGlobalRTO") &&
            group.id?.let { disabledScreen ->
                disabledScreen !in getList("disabledScreenRTO", String::class.java)
            } ?: false
