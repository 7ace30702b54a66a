package app.startup.rto

import app.config.SettingsStore
import app.prinomex.api.NavigationMenu
import startup.StartUpCondition

internal class RtoCondition(
    private val staticAppConfig: SettingsStore,
    private val gpRepository: NavigationMenu
) : StartUpCondition {

    // Allowed only when global RTO is enabled and the current screen is not in the disabled list
    override fun isAllowed(): Boolean {
        // The title is fetched before the flag is checked. Any null from takeIf, including a
        // disabled global flag, ends as false.
        return gpRepository.title
            .takeIf { staticAppConfig.getBoolean("enabledGlobalRTO") }
            ?.let { title ->
                val disabledRTOs = staticAppConfig.getList("disabledScreenRTO", String::class.java)
                // The list is read only when the flag is on.
                !disabledRTOs.contains(title)
            } ?: false
    }
}
