/*
 * Onboarding data holding the alias, the global position view configuration and a list of shortcut
 * navigation options.
 */
package app.globalposition.model

import com.calnono.one.domain.common.navigation.NavigationOption

data class MyBusinessProfileOnboarding(
    val alias: String,
    val globalPositionViewConfiguration: GlobalPositionViewConfiguration,
    val shortcutNavigation: List<NavigationOption>
)
