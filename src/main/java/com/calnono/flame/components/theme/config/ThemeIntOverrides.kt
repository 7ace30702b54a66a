package com.calnono.flame.components.theme.config

/**
 * Each starts null, so any reader must handle the unset case.
 */
object ThemeIntOverrides {
    var firstOverride: Int? = null
    var secondOverride: Int? = null
    var thirdOverride: Int? = null
}
