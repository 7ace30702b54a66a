package com.calnono.flame.components.theme.config

/**
 * Theme defaults that FlameInitializer.initFlame stores as resolved colour ints (not resource
 * ids); null means no default toolbar colour was given.
 */
object FlameThemeComponent {
    var defaultToolbarBackgroundColor: Int? = null
    var defaultToolbarIconColor: Int? = null
    var defaultToolbarTitleColor: Int? = null
}
